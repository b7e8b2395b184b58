// Stand-in for the Veepoo SDK class of this name: a time as the band's clock reads it, month 1 to
// 12 and hour 0 to 23; the plugin's jar leaves it out.
package com.veepoo.protocol.model.datas;

public class TimeData {
    public int year, month, day, hour, minute, second;

    /** From a time written as 2026-12-16T22:30:00. */
    public TimeData(String time) {
        String[] f = time.split("[-T:]");
        year = Integer.parseInt(f[0]);
        month = Integer.parseInt(f[1]);
        day = Integer.parseInt(f[2]);
        hour = Integer.parseInt(f[3]);
        minute = Integer.parseInt(f[4]);
        second = Integer.parseInt(f[5]);
    }
}
