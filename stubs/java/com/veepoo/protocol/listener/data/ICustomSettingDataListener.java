// Stand-in for the Veepoo SDK listener of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.settings.CustomSettingData;

public interface ICustomSettingDataListener {
    void OnSettingDataChange(CustomSettingData settingData);
}
