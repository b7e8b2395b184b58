// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FunctionDeviceSupportData;

public interface IDeviceFuctionDataListener {
    void onFunctionSupportDataChange(FunctionDeviceSupportData functionSupport);
}
