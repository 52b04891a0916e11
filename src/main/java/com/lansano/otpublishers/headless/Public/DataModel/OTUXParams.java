/*
 * Holds the theme name that the consent SDK's screens are drawn with: it is set on a builder from
 * newInstance, and build copies it into an OTUXParams that cannot be changed.
 */
package com.lansano.otpublishers.headless.Public.DataModel;

/**
 * How the consent SDK's screens look: the theme they are drawn with (an OT_THEME_* name).
 */
public final class OTUXParams {
    private final String otSdkTheme;

    private OTUXParams(OTUXParamsBuilder builder) {
        this.otSdkTheme = builder.otSdkTheme;
    }

    public String getOTSDKTheme() {
        return otSdkTheme;
    }

    public static final class OTUXParamsBuilder {
        private String otSdkTheme;

        private OTUXParamsBuilder() {
        }

        public static OTUXParamsBuilder newInstance() {
            return new OTUXParamsBuilder();
        }

        public OTUXParamsBuilder setOTSDKTheme(String otSdkTheme) {
            this.otSdkTheme = otSdkTheme;
            return this;
        }

        /**
         * Each call makes a new OTUXParams holding the theme set at that moment, so later setter
         * calls don't reach instances already built; a theme never set stays null.
         */
        public OTUXParams build() {
            return new OTUXParams(this);
        }
    }
}
