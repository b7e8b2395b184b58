// Stand-in for the Veepoo SDK enum of this name; the plugin's jar leaves it out.
package com.veepoo.protocol.model.enums;

public enum EFunctionStatus {
    SUPPORT, UNSUPPORT
}
