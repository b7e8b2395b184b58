/*
 * Receives each newly found band's name and address, plus scan events.
 */
package com.dalvibex.jm.veepooconnect;

public interface SearchResponseCallback {
    void GetWristbandsName(String name, String address);
    void OnEvent(String event);
}
