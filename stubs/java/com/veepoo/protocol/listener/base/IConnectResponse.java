// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.base;

import com.inuker.bluetooth.library.model.BleGattProfile;

public interface IConnectResponse {
    void connectState(int code, BleGattProfile profile, boolean isoadModel);
}
