/*
 * Reads the ConfigAnalytics parcelable stored under the fullscreen config analytics key of a
 * Bundle and returns it as a plain Object.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics;

public final class ConfigAnalyticsArgument {
    public static Object getConfigAnalytics(Bundle extras) {
        return extras.getParcelable("argument_fullscreen_config_analytics", ConfigAnalytics.class);
    }
}
