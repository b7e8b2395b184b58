package com.dalvibex.jm.veepooconnect;

public final class R {
    private R() {}

    public static final class string {
        public static final int app_name = 0x7f020000;

        private string() {}
    }

}
