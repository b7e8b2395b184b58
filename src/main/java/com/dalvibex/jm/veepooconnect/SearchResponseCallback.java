/*
 * Receives scan events: OnEvent on start, GetWristbandsName per new device.
 */
package com.dalvibex.jm.veepooconnect;

public interface SearchResponseCallback {
    void GetWristbandsName(String s, String s1);
    void OnEvent(String s);
}
