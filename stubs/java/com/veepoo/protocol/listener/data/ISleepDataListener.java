// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.SleepData;

public interface ISleepDataListener {
    void onSleepProgressDetail(String date, int sleepState);
    void onSleepProgress(float progress);
    void onSleepDataChange(SleepData sleepData);
    void onReadSleepComplete();
}
