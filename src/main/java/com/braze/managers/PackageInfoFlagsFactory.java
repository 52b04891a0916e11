/*
 * Builds a PackageInfoFlags holding 0, meaning no extra flags; needs API 33.
 */
package com.braze.managers;

import android.content.pm.PackageManager;

public final class PackageInfoFlagsFactory {
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }
}
