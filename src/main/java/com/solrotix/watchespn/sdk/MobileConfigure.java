package com.solrotix.watchespn.sdk;

import android.content.Context;

import java.util.Map;

/**
 * Configures the SDK for the handset app: mobile platform and application data under the app's own
 * config partner, and the Conviva tracker factory that the host app chose.
 */
public class MobileConfigure extends BaseConfigure {

    private static final String CONFIG_PARTNER = "espn";

    final ConvivaConfigure convivaConfigure;

    MobileConfigure(Context context, boolean debug, boolean isQA, String configUrl, Map<String, String> metadata,
                    ConvivaConfigure convivaConfigure) {
        super(context, debug, isQA, configUrl, metadata, new MobilePlatformConfigurationData(),
                new MobileApplicationConfigurationData(CONFIG_PARTNER), new MobileConfigurationData());
        this.convivaConfigure = convivaConfigure;
    }

    @Override
    public PlatformType platformType() {
        return PlatformType.GOOGLE;
    }
}
