// Stand-in for the Veepoo SDK class of this name, filled from a sleep line of the bands file
// (stubs/bands.txt); the plugin's jar leaves it out.
package com.veepoo.protocol.model.datas;

public class SleepData {
    private final TimeData sleepDown, sleepUp;
    private final int allSleepTime, deepSleepTime, lowSleepTime, wakeCount, sleepQulity;

    public SleepData(String[] f) {
        sleepDown = new TimeData(f[3]);
        sleepUp = new TimeData(f[4]);
        allSleepTime = Integer.parseInt(f[5]);
        deepSleepTime = Integer.parseInt(f[6]);
        lowSleepTime = Integer.parseInt(f[7]);
        wakeCount = Integer.parseInt(f[8]);
        sleepQulity = Integer.parseInt(f[9]);
    }

    public TimeData getSleepDown() {
        return sleepDown;
    }

    public TimeData getSleepUp() {
        return sleepUp;
    }

    public int getAllSleepTime() {
        return allSleepTime;
    }

    public int getDeepSleepTime() {
        return deepSleepTime;
    }

    public int getLowSleepTime() {
        return lowSleepTime;
    }

    public int getWakeCount() {
        return wakeCount;
    }

    public int getSleepQulity() {
        return sleepQulity;
    }
}
