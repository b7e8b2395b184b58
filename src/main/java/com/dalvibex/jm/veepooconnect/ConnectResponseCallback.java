/*
 * Receives ConnectDevice's "Connecting" progress event and "Connected" result.
 */
package com.dalvibex.jm.veepooconnect;

public interface ConnectResponseCallback {
    void OnConnect(String status);
    void OnEvent(String event);
}
