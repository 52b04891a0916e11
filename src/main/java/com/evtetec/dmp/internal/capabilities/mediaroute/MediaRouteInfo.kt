/*
 * Holds a snapshot of one media route's identity and flags as plain values. Its only behaviour is
 * a one-line toString that pairs the name with the id and spells out the device type code through
 * a private lookup. This lets the route read clearly when it is embedded in ActiveOutputDevice's
 * report.
 */
package com.evtetec.dmp.internal.capabilities.mediaroute

import android.annotation.SuppressLint

data class MediaRouteInfo(
    val name: String,
    val id: String,
    val deviceType: Int,
    val isDefault: Boolean,
    val isDeviceSpeaker: Boolean,
    val isBluetooth: Boolean
) {
    override fun toString(): String {
        // With deviceType 16 and the flags false, true, false, the text reads "name (id) Type:HDMI
        // isDefault:false isDeviceSpeaker:true isBluetooth:false".
        return "$name ($id) Type:${deviceType.deviceTypeToName()} isDefault:$isDefault isDeviceSpeaker:$isDeviceSpeaker isBluetooth:$isBluetooth"
    }

    // Media route device type values
    @SuppressLint("RestrictedApi")
    private fun Int.deviceTypeToName(): String {
        // Any code not listed, such as 0, 15 or 25, prints as "UNKNOWN". 1000 is the only named
        // code above 24.
        return when (this) {
            1 -> "TV"
            2 -> "REMOTE_SPEAKER"
            3 -> "BLUETOOTH_A2DP"
            4 -> "AUDIO_VIDEO_RECEIVER"
            5 -> "TABLET"
            6 -> "TABLET_DOCKED"
            7 -> "COMPUTER"
            8 -> "GAME_CONSOLE"
            9 -> "CAR"
            10 -> "SMARTWATCH"
            11 -> "SMARTPHONE"
            12 -> "BUILTIN_SPEAKER"
            13 -> "WIRED_HEADSET"
            14 -> "WIRED_HEADPHONES"
            16 -> "HDMI"
            17 -> "USB_DEVICE"
            18 -> "USB_ACCESSORY"
            19 -> "DOCK"
            20 -> "USB_HEADSET"
            21 -> "HEARING_AID"
            22 -> "BLE_HEADSE"
            23 -> "HDMI_ARC"
            24 -> "HDMI_EARC"
            1000 -> "GROUP"
            else -> "UNKNOWN"
        }
    }
}
