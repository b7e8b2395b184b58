// Stand-in for the Veepoo SDK class of this name, filled from a band line of the bands file
// (stubs/bands.txt); the plugin's jar leaves it out.
package com.veepoo.protocol.model.datas;

public class PwdData {
    private final int deviceNumber;
    private final String deviceVersion, deviceTestVersion;

    public PwdData(String[] band) {
        deviceNumber = Integer.parseInt(band[3]);
        deviceVersion = band[4];
        deviceTestVersion = band[5];
    }

    public int getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getDeviceTestVersion() {
        return deviceTestVersion;
    }
}
