package com.fentatia.player.exo;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int error_drm_unknown = 2131951902;
        public static final int error_drm_unsupported_scheme = 2131951903;
        public static final int videoTitleDoesntExist = 2131952560;

        private string() {
        }
    }
}
