/*
 * Reports an operation's success or failure as a message.
 */
package com.dalvibex.jm.veepooconnect;

public interface PluginCallback {
    void onSuccess(String message);
    void onError(String message);
}
