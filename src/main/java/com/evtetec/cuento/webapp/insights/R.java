package com.evtetec.cuento.webapp.insights;

public final class R {

    private R() {
    }

    public static final class string {

        public static final int signpost_cancelled_without_error_message = 2131952489;
        public static final int signpost_failed_without_error_message = 2131952490;

        private string() {
        }
    }

}
