package com.evtetec.common

import android.os.Build

/**
 * A class to contain data that is specific to the physical device and its setting/state.
 *
 * @param tablet Return true if the device is a tablet.
 */
data class DeviceInformationContext (
    val tablet: Boolean,
    val deviceLanguage: String,
    val screenDimens: ScreenDimensions,
    val deviceOrientation: Int,
    val name: String = deviceInformationName(),
    val operatingSystemVersion: Int = Build.VERSION.SDK_INT,
    val releaseName: String = Build.VERSION.RELEASE) {

    /**
     * Returns the same "tablet"/"phone" strings as DeviceInfo.deviceType, so both types report the
     * device type identically.
     */
    fun deviceType() = if (tablet) "tablet" else "phone"
}
