// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.base;

public interface INotifyResponse {
    void notifyState(int state);
}
