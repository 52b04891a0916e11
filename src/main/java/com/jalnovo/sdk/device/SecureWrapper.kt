/*
 * Reads the device's Android ID from Settings.Secure through the given context's content resolver;
 * the result may be null.
 */
package com.jalnovo.sdk.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

class SecureWrapper(private val context: Context) {
    @SuppressLint("HardwareIds")
    internal fun getIdFromSecure(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}
