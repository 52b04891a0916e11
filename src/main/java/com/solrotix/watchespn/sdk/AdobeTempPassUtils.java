/*
 * Derives the temp-pass device id by hashing the Android Secure ANDROID_ID with Utils.hash using
 * "sha-256", so callers receive only the hashed form.
 */
package com.solrotix.watchespn.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import com.adobe.adobepass.accessenabler.utils.Utils;

class AdobeTempPassUtils {
    public AdobeTempPassUtils() {
    }

    @SuppressLint({"HardwareIds"})
    public static String getDeviceId(Context context) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        return Utils.hash(deviceId, "sha-256");
    }
}
