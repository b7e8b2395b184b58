// Stand-in for the Veepoo SDK class of this name: one five-minute record, filled from a five line
// of the bands file (stubs/bands.txt); the plugin's jar leaves it out.
package com.veepoo.protocol.model.datas;

public class OriginData {
    private final double disValue, calValue;

    public OriginData(String[] f) {
        disValue = Double.parseDouble(f[5]);
        calValue = Double.parseDouble(f[6]);
    }

    public double getDisValue() {
        return disValue;
    }

    public double getCalValue() {
        return calValue;
    }
}
