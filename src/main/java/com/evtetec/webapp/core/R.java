package com.evtetec.webapp.core;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int scale_down = 0x7f010038;
        public static final int scale_up = 0x7f010039;

        private anim() {
        }
    }

    public static final class color {
        public static final int web_canvas = 0x7f0604d4;

        private color() {
        }
    }

    public static final class drawable {
        public static final int tc_logo_stacked_white = 0x7f08042e;

        private drawable() {
        }
    }

    public static final class id {
        public static final int menuShare = 0x7f0a03de;
        public static final int webAppWebView = 0x7f0a0771;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_web_app = 0x7f0d0671;
        public static final int fragment_web_app = 0x7f0d0672;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_webview = 0x7f0f0003;

        private menu() {
        }
    }

    public static final class string {
        public static final int error_dialog_message = 0x7f13011b;
        public static final int error_dialog_title = 0x7f13011d;
        public static final int share_menu = 0x7f13035e;

        private string() {
        }
    }
}
