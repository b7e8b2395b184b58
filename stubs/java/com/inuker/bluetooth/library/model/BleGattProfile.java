// Stand-in for the BluetoothKit class of this name; the plugin's jar leaves it out.
package com.inuker.bluetooth.library.model;

public class BleGattProfile {
}
