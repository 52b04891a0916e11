package com.evtetec.insights.core;

public final class R {

    private R() {

    }

    public static final class string {

        public static final int app_name = 0x7f130033;

        private string() {

        }
    }
}
