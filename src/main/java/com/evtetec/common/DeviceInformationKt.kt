@file:JvmName("DeviceInformationKt")

package com.evtetec.common

import android.os.Build

/**
 * Builds the device name from manufacturer and model, with the first letter capitalized.
 */
@JvmName("deviceName")
internal fun deviceInformationName(): String {
    // The JVM name "deviceName" lets Java callers reach this under that name, separate from the
    // facade class DeviceInfoKt.
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL.let {
        when {
            it.startsWith(manufacturer) -> it
            else -> "$manufacturer $it"
        }
    }

    // An empty model is returned as is, since first() would throw on an empty string.
    return when {
        model.isNotEmpty() -> model.first().uppercase() + model.substring(1)
        else -> model
    }
}

private const val DEVICE_TYPE_TABLET = "tablet"
private const val DEVICE_TYPE_PHONE = "phone"
