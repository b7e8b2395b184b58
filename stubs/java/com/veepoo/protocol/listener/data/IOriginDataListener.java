// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.OriginData;
import com.veepoo.protocol.model.datas.OriginHalfHourData;

public interface IOriginDataListener {
    void onReadOriginProgressDetail(int day, String date, int allNumber, int position);
    void onReadOriginProgress(float progress);
    void onOringinFiveMinuteDataChange(OriginData originData);
    void onOringinHalfHourDataChange(OriginHalfHourData originHalfHourData);
    void onReadOriginComplete();
}
