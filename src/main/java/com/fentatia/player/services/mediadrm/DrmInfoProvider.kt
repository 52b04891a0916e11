/*
 * Read-only view of device DRM, HDCP and connection state that callers query to decide playback
 * quality and to report monitoring data.
 */
package com.fentatia.player.services.mediadrm

import com.jalnovo.sdk.internal.configuration.WidevineSecurityLevel
import io.reactivex.Flowable

interface DrmInfoProvider {
    val limitPlaybackQuality: Boolean
    val securityLevel: String?
    val matchesSecurityProfile: Boolean
    val widevineSecurityLevel: WidevineSecurityLevel
    val widevineSupported: Boolean
    val deviceDetails: WidevineDeviceDetail
    /**
     * Carries each HDCP level string as it is read.
     */
    val hdcpStatusStream: Flowable<String>
    val lastKnownHdcpLevel: String
    val maxHdcpLevel: String?
    val deviceUniqueId: String?
    val systemId: String?
    val drmAccessError: String?
    val hdmiConnected: Boolean
    val hdmiConnectionDetail: HDMIConnectionDetail?
    val installSource: String?
    val appMonitoringMap: Map<String, String>

    /**
     * The three non-protected HDCP states, spelled as the lowercase strings that DeviceDrmStatus
     * compares its readings against.
     */
    companion object {
        const val STATE_UNINITIALIZED = "unknown"
        const val STATE_UNPROTECTED = "unprotected"
        const val STATE_DISCONNECTED = "disconnected"
    }
}
