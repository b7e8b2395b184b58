// Stand-in for the Veepoo SDK class of this name, carrying the steps of a day; the plugin's jar
// leaves it out.
package com.veepoo.protocol.model.datas;

public class OriginHalfHourData {
    private final int allStep;

    public OriginHalfHourData(int allStep) {
        this.allStep = allStep;
    }

    public int getAllStep() {
        return allStep;
    }
}
