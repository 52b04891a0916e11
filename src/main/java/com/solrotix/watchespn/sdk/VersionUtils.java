package com.solrotix.watchespn.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The application's version as the trackers report it: the version name, and the application
 * identifier in the analytics "AppID" form, "label versionName (versionCode)".
 */
public final class VersionUtils {

    private static final String TAG = LogUtils.makeLogTag(VersionUtils.class);

    private VersionUtils() {
    }

    /**
     * The installed package's version name; an empty string when the package can't be read.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "";
    }

    /**
     * The application's label, version name and version code, as in "label 1.2.3 (123)"; the
     * label alone when the package can't be read.
     */
    public static String getApplicationIdentifier(Context context) {
        String label = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return label;
        }
        return label + " " + packageInfo.versionName + " (" + PackageInfoCompat.getLongVersionCode(packageInfo) + ")";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.LOGE(TAG, "Error Reading Package Info", e);
            return null;
        }
    }
}
