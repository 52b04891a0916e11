package com.braze.configuration;

import android.content.pm.PackageManager;

/**
 * Holds a helper building package manager application info flags.
 */
public final class g {

    // Application info flags with no bits set.
    public static PackageManager.ApplicationInfoFlags a() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }
}
