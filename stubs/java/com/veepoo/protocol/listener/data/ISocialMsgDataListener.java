// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FunctionSocailMsgData;

public interface ISocialMsgDataListener {
    void onSocialMsgSupportDataChange(FunctionSocailMsgData socailMsgData);
}
