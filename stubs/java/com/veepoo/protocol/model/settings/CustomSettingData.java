// Stand-in for the Veepoo SDK class of this name, which the plugin only logs; the plugin's jar leaves it out.
package com.veepoo.protocol.model.settings;

public class CustomSettingData {
}
