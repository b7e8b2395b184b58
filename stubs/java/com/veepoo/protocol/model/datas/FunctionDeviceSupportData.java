// Stand-in for the Veepoo SDK class of this name, filled from a band line of the bands file
// (stubs/bands.txt); the plugin's jar leaves it out.
package com.veepoo.protocol.model.datas;

import com.veepoo.protocol.model.enums.EFunctionStatus;

public class FunctionDeviceSupportData {
    private final EFunctionStatus newCalcSport;
    private final int contactMsgLength, allMsgLength;
    private int wathcDay;

    public FunctionDeviceSupportData(String[] band) {
        newCalcSport = band[6].equals("-") ? null : EFunctionStatus.valueOf(band[6]);
        contactMsgLength = Integer.parseInt(band[7]);
        allMsgLength = Integer.parseInt(band[8]);
    }

    public EFunctionStatus getNewCalcSport() {
        return newCalcSport;
    }

    public void setWathcDay(int wathcDay) {
        this.wathcDay = wathcDay;
    }

    public int getWathcDay() {
        return wathcDay;
    }

    public int getContactMsgLength() {
        return contactMsgLength;
    }

    public int getAllMsgLength() {
        return allMsgLength;
    }
}
