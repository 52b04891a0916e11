@file:JvmName("DeviceInfoKt")

package com.evtetec.common

import android.os.Build

/**
 * Builds the device name from manufacturer and model, with the first letter capitalized.
 */
internal fun deviceName(): String {
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL.let {
        when {
            // Avoids doubling the brand when the model string already begins with it; the prefix
            // match is case-sensitive.
            it.startsWith(manufacturer) -> it
            else -> "$manufacturer $it"
        }
    }

    return when {
        // Only the first character is uppercased; the rest keep their case, and an empty model is
        // returned unchanged.
        model.isNotEmpty() -> model.first().uppercase() + model.substring(1)
        else -> model
    }
}

private const val DEVICE_TYPE_TABLET = "tablet"
private const val DEVICE_TYPE_PHONE = "phone"
