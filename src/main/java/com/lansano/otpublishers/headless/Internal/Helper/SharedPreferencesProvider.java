package com.lansano.otpublishers.headless.Internal.Helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens a profile's preference file: the file name is the given prefix followed by the profile's
 * identifier. The prefix builder is appended to.
 */
public final class SharedPreferencesProvider {
    private SharedPreferencesProvider() {
    }

    public static SharedPreferences getPreferences(StringBuilder prefix, String profileIdentifier, Context context, int mode) {
        prefix.append(profileIdentifier);
        return context.getSharedPreferences(prefix.toString(), mode);
    }
}
