package com.mg.sdkbase;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int mg_ic_back_black = 2130837508;

        private drawable() {
        }
    }
}
