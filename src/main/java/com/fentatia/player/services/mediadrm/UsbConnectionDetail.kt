/*
 * Holds the connected, configured and ADB flags of one USB state broadcast, built by map from the
 * intent extras and always printed as three lines.
 */
package com.fentatia.player.services.mediadrm

import android.os.Bundle

data class UsbConnectionDetail(val isConnected: Boolean, val isConfigured: Boolean, val isAdbEnabled: Boolean) {
    companion object {
        private const val KEY_CONNECTED = "connected"
        private const val KEY_CONFIGURED = "configured"
        private const val KEY_ADB = "adb"
        /**
         * A null bundle or a missing key reads as false, so absent data looks like a disconnected,
         * unconfigured USB link with ADB off rather than an unknown one.
         */
        fun map(extras: Bundle?): UsbConnectionDetail {
            val isConnected = extras?.getBoolean(KEY_CONNECTED, false) ?: false
            val isConfigured = extras?.getBoolean(KEY_CONFIGURED, false) ?: false
            val isAdbEnabled = extras?.getBoolean(KEY_ADB, false) ?: false
            return UsbConnectionDetail(
                isConnected = isConnected,
                isConfigured = isConfigured,
                isAdbEnabled = isAdbEnabled
            )
        }
    }

    override fun toString(): String {
        return """
        Connected: $isConnected
        Connection configured: $isConfigured
        ADB enabled (debug): $isAdbEnabled 
        """.trimIndent()
    }
}
