package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens one of the SDK's preference files: the name is the SDK's preference prefix followed by the
 * given suffix (".OT_CMP_DEFAULT_USER", "OTT_DEFAULT_USER" ...), opened in the given mode.
 */
public final class PreferenceSource {
    private static final String PREFERENCE_PREFIX = "com.lansano.otpublishers.headless.preference";

    private final SharedPreferences preferences;

    public PreferenceSource(int mode, Context context, String suffix) {
        this.preferences = context.getSharedPreferences(PREFERENCE_PREFIX + suffix, mode);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
