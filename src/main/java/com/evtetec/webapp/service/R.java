package com.evtetec.webapp.service;

public final class R {

    public static final class string {
        public static final int web_app_config_filename = 2131952574;

        private string() {
        }
    }

    private R() {
    }
}
