/*
 * Answers audio capability questions about the currently routed output device: Atmos, DTS:X,
 * E-AC-3, spatialization and channel count. The device is read from a media-route observer on each
 * call. Most format checks combine two sources: whether this device can decode the encoding
 * itself, and whether the output device accepts it. For passthrough outputs, the Atmos and E-AC-3
 * checks rely on the output device alone. supportsFormat maps a MIME type to an encoding and
 * dispatches to those checks. One shared instance is created lazily by getInstance and dropped by
 * release.
 */
package com.evtetec.dmp.internal.capabilities

import android.content.Context
import android.media.Spatializer
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.media3.common.C
import androidx.media3.common.Format
import com.evtetec.dmp.capabilities.AdvancedAudioCapabilities
import com.evtetec.dmp.internal.capabilities.mediaroute.ActiveOutputDevice
import com.evtetec.dmp.internal.capabilities.mediaroute.MediaRouteObserver
import com.evtetec.dmp.internal.capabilities.mediaroute.mapMimeTypeToEncoding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import logcat.LogPriority
import logcat.logcat

internal class AdvanceAudioCapabilitiesProvider private constructor(context: Context) : AdvancedAudioCapabilities {

    private val mediaRouteObserver = MediaRouteObserver(context)

    val activeOutputDeviceFlow: Flow<ActiveOutputDevice> = mediaRouteObserver.activeOutputDeviceFlow
    /**
     * This is read again on every access, so two capability calls in a row can see different
     * devices if the route changes between them.
     */
    val currentOutputDevice: ActiveOutputDevice get() = mediaRouteObserver.activeOutputDevice

    override fun currentOutputDeviceDebugInfo() = currentOutputDevice.toString()

    override fun deviceSupportsAtmosNative() =
        currentOutputDevice.onboardDecoder(C.ENCODING_E_AC3_JOC)

    override fun deviceSupportsDtsXNative() =
        currentOutputDevice.onboardDecoder(C.ENCODING_DTS_UHD_P2)

    override fun deviceSupportsEAC3Native() =
        currentOutputDevice.onboardDecoder(C.ENCODING_E_AC3)

    /**
     * The Spatializer API needs API 32 (S_V2), so older devices report false.
     */
    override fun deviceSupportsSpatialization() = if (SDK_INT < Build.VERSION_CODES.S_V2) {
        false
    } else {
        val spatializer = mediaRouteObserver.getSpatializer()
        val spatializationSupported =
            spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
        spatializer.logcat(LogPriority.DEBUG) {
            """
                     Spatialization availability:
                     Device support: $spatializationSupported
                     Routed audio device support: ${spatializer.isAvailable}
                     Enabled: ${spatializer.isEnabled}
                """.trimIndent()
        }
        // All three must hold: the device has some immersive level, the current route can
        // spatialize, and spatialization is enabled.
        spatializationSupported && spatializer.isAvailable && spatializer.isEnabled
    }

    override fun doesHDMIEncodingsContainAtmos() = currentOutputDevice.doesHDMIEncodingsContain("atmos")

    /**
     * An empty channel-count list yields 0.
     */
    override fun maxChannelCount() = currentOutputDevice.channelCounts.maxOrNull() ?: 0

    /**
     * This is also true when the HDMI encodings mention atmos, even if E-AC-3 JOC isn't reported
     * as supported.
     */
    override fun outputDeviceSupportsAtmos() = currentOutputDevice.supportsEncoding(C.ENCODING_E_AC3_JOC) ||
            doesHDMIEncodingsContainAtmos()

    override fun outputDeviceSupportsDtsX() = currentOutputDevice.supportsEncoding(C.ENCODING_DTS_UHD_P2)

    override fun outputDeviceSupportsEAC3() = currentOutputDevice.supportsEncoding(C.ENCODING_E_AC3)

    /**
     * Releases the internal [mediaRouteObserver] on the main dispatcher and clears the
     * shared instance, so that a later [Companion.getInstance] call creates a new provider.
     */
    internal suspend fun release() {
        // If the observer's release throws, clearInstance is never reached and the old instance
        // stays shared.
        withContext(Dispatchers.Main) {
            mediaRouteObserver.release()
            clearInstance()
        }
    }

    override fun supportsAtmos() = when {
        // For passthrough output, only what the output device accepts counts. Otherwise, decoding
        // on this device also qualifies.
        currentOutputDevice.outputTypeIsPassthrough() -> outputDeviceSupportsAtmos()
        else -> deviceSupportsAtmosNative() || outputDeviceSupportsAtmos()
    }

    /**
     * Unlike Atmos and E-AC-3, DTS:X makes no passthrough distinction.
     */
    override fun supportsDtsX() = deviceSupportsDtsXNative() || outputDeviceSupportsDtsX()

    override fun supportsEAC3() = when {
        currentOutputDevice.outputTypeIsPassthrough() -> outputDeviceSupportsEAC3()
        else -> deviceSupportsEAC3Native() || outputDeviceSupportsEAC3()
    }

    fun supportsFormat(format: Format): Boolean {
        val formatEncoding = format.sampleMimeType?.mapMimeTypeToEncoding()
        // Only DTS:X, Atmos and E-AC-3 are checked. Any other encoding, including a null from a
        // missing MIME type, is treated as supported.
        return when (formatEncoding) {
            C.ENCODING_DTS_UHD_P2 -> supportsDtsX()
            C.ENCODING_E_AC3_JOC -> supportsAtmos()
            C.ENCODING_E_AC3 -> supportsEAC3()
            else -> true
        }
    }

    companion object {
        @Volatile
        private var INSTANCE: AdvanceAudioCapabilitiesProvider? = null

        /**
         * The volatile read skips the lock once an instance exists. The second check inside the
         * lock stops two threads from each building a provider.
         */
        fun getInstance(context: Context) = INSTANCE ?: synchronized(this) {
            INSTANCE ?: AdvanceAudioCapabilitiesProvider(context).also { INSTANCE = it }
        }

        @Synchronized
        fun clearInstance() {
            INSTANCE = null
        }
    }
}
