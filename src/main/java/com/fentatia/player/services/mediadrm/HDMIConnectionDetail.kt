/*
 * Holds the details of one HDMI audio plug broadcast, built from its intent extras by map and
 * printed for display.
 */
package com.fentatia.player.services.mediadrm

import android.os.Bundle

data class HDMIConnectionDetail(val isConnected: Boolean, val maxChanelCount: Int, val portName: String) {
    override fun toString(): String {
        if (isConnected) {
            return """
        Connected: $isConnected
        Max audio chanel count: $maxChanelCount
        Port name: $portName 
        """.trimIndent()
        }
        // Disconnected details print as a single line, without channel count or port.
        return "No connection"
    }

    companion object {
        private const val KEY_STATE = "state"
        private const val KEY_MAX_CHANNEL_COUNT = "android.media.extra.MAX_CHANNEL_COUNT"
        private const val KEY_PORT_NAME = "portName"
        fun map(extras: Bundle?): HDMIConnectionDetail {
            // Elvis binds tighter than ==, so the state extra is compared with 1; a missing bundle
            // or key gives 0 and counts as disconnected, a missing channel count gives -1, and a
            // missing port name gives an empty string.
            val isConnected = extras?.getInt(KEY_STATE, 0) ?: 0 == 1
            val maxChanelCount = extras?.getInt(KEY_MAX_CHANNEL_COUNT, -1) ?: -1
            val portName = extras?.getString(KEY_PORT_NAME, "") ?: ""
            return HDMIConnectionDetail(
                isConnected = isConnected,
                maxChanelCount = maxChanelCount,
                portName = portName
            )
        }
    }
}
