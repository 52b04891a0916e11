package com.lansano.otpublishers.headless.Internal.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.lansano.otpublishers.headless.Internal.profile.ProfileManager;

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

    public PreferenceSource(Context context, String suffix) {
        this(Context.MODE_PRIVATE, context, suffix);
    }

    /**
     * The store of one profile of the default user that the suffix names: ".OT_CMP_USER." or "OTT_USER_"
     * followed by the profile's file identifier (its id while none is mapped).
     */
    public PreferenceSource(Context context, String suffix, String profileId) {
        this(Context.MODE_PRIVATE, context, profileSuffix(context, suffix, profileId));
    }

    private static String profileSuffix(Context context, String suffix, String profileId) {
        String identifier = new ProfileManager(context).resolveProfileId(profileId);
        return (suffix.startsWith(".OT_CMP") ? ".OT_CMP_USER." : "OTT_USER_") + (identifier != null ? identifier : profileId);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
