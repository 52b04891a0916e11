package com.fentatia.player.services.capabilitiesprovider

import android.media.AudioFormat
import android.media.Spatializer
import android.os.Build
import com.fentatia.player.services.mediaroute.ActiveOutputDevice
import com.fentatia.player.services.mediaroute.MediaRouteObserver
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import timber.log.Timber

/**
 * AdvanceAudioFormatEvaluator is responsible for managing and evaluating audio formats for playback.
 * It offers methods to assess device and output capabilities concerning various audio formats like
 * Dolby Atmos, DTS:X, and EAC3, as well as utilizing Immersive Audio for spatialization when available.
 * @constructor creates an instance of the class with the reference to an already created mediaRouteObserver.
 */
class AdvanceAudioFormatEvaluator @Inject constructor(private val mediaRouteObserver: MediaRouteObserver) {

    /**
     * Retrieves the current output device.
     */
    val currentOutputDevice: ActiveOutputDevice get() = mediaRouteObserver.activeOutputDevice

    /**
     * Observes the active output device subject and provides updates on the active output device.
     * This subject emits the current active output device when subscribed to and continuously updates
     * when there are changes to the active audio routing device.
     */
    val activeOutputDeviceSubject: BehaviorSubject<ActiveOutputDevice> = mediaRouteObserver.activeOutputDeviceSubject

    /**
     * Checks if the device supports Dolby Atmos natively.
     *
     * @return True if the device supports Dolby Atmos, false otherwise.
     */
    /**
     * Checks if the current device supports native decoding of Dolby Atmos.
     *
     * @return true if the device has an onboard decoder for Dolby Atmos; false otherwise.
     */
    fun deviceSupportsAtmosNative() = currentOutputDevice.onboardDecoder(AudioFormat.ENCODING_E_AC3_JOC)

    /**
     * Checks if the device supports DTS:X natively.
     *
     * @return True if the device supports DTS:X, otherwise False.
     */
    fun deviceSupportsDtsXNative() = currentOutputDevice.onboardDecoder(AudioFormat.ENCODING_DTS_UHD_P2)

    /**
     * Returns a boolean indicating whether the device supports natively decoding audio formats in Enhanced AC-3 (EAC3).
     *
     * @return True if the device supports native EAC3 decoding, otherwise false.
     */
    /**
     * Checks if the device has native support for decoding audio with the Enhanced AC-3 (E-AC3) codec.
     *
     * This method determines whether the device has an onboard decoder for the E-AC3 encoding format.
     *
     * @return `true` if the device supports native E-AC3 decoding, otherwise `false`.
     */
    fun deviceSupportsEAC3Native() = currentOutputDevice.onboardDecoder(AudioFormat.ENCODING_E_AC3)

    /**
     * Determines whether the device supports audio spatialization based on its API level and the availability of the Spatializer.
     *
     * The method checks the device's SDK version and, if the API level is 32 or above, retrieves the device's spatializer.
     * It further evaluates the spatializer's immersive audio level, availability, and enablement status to confirm the support.
     *
     * @return true if the device supports audio spatialization, otherwise false.
     */
    /**
     * Determines whether the spatialization feature is supported on the device.
     *
     * This method checks if the device's Android version is compatible, evaluates the availability
     * of immersive audio capabilities, and ensures the spatializer is available and enabled.
     *
     * @return `true` if spatialization is supported and properly configured, `false` otherwise.
     */
    fun deviceSupportsSpatialization(): Boolean {
        // The Spatializer class exists only from API 32 (S_V2), so anything older reports no
        // spatialization without touching it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
            val spatializer = mediaRouteObserver.getSpatializer()
            // Immersive level NONE means the device has no spatialization capability at all,
            // whatever the current routing or setting.
            val immersiveAudioSupported = spatializer.immersiveAudioLevel != Spatializer.SPATIALIZER_IMMERSIVE_LEVEL_NONE
            // Logs all three values before the check, so the log shows every flag even when an
            // earlier one already fails.
            Timber.d("""
                    Spatialization availability:
                    Device support: $immersiveAudioSupported
                    Routed audio device support: ${spatializer.isAvailable}
                    Enabled: ${spatializer.isEnabled}
                    """.trimIndent())
            // All three must hold: the device can spatialize, the routed output allows it, and it
            // is switched on.
            return immersiveAudioSupported && spatializer.isAvailable && spatializer.isEnabled
        }
        // Below API 32 the answer is always false.
        return false
    }

    /**
     * Checks whether the HDMI encodings contain the "atmos" audio format.
     *
     * This function determines if any of the HDMI encodings for the current output device
     * include the specific "atmos" format, which indicates support for Dolby Atmos audio.
     *
     * @return True if the HDMI encodings contain "atmos", false otherwise.
     */
    /**
     * Determines if the Dolby Atmos audio format is supported on HDMI-connected devices.
     *
     * This function checks if the HDMI encodings for the current output device include "atmos",
     * indicating the presence of Dolby Atmos support.
     *
     * @return true if Dolby Atmos is supported on the HDMI-connected device, false otherwise.
     */
    fun doesHDMIEncodingsContainAtmos() = currentOutputDevice.doesHDMIEncodingsContain(atmosAudioDescriptor)

    /**
     * Returns the first entry of the current output device's channel counts.
     * If the device reports no channel counts, then returns 0
     */
    fun maxChannelCount(): Int = currentOutputDevice.channelCounts.firstOrNull() ?: 0

    /**
     * The method checks if the audio output devices are compatible with the Dolby Atmos audio encoder.
     *
     * @return Returns true if either the current output device supports Dolby Atmos encoding or
     * Dolby Atmos is mentioned in the HDMI encoding format. Otherwise, it returns false.
     */
    /**
     * Checks whether the output device supports Dolby Atmos audio encoding.
     *
     * This method evaluates if the current output device supports Dolby Atmos encoding
     * by checking if the audio format `AudioFormat.ENCODING_E_AC3_JOC` is listed in the
     * active output device's supported encoding formats. If this is not the case, it
     * verifies whether any HDMI encoding descriptors contain the keyword "atmos".
     *
     * @return True if the device supports Dolby Atmos encoding, otherwise false.
     */
    fun outputDeviceSupportsAtmos(): Boolean = currentOutputDevice.supportsEncoding(AudioFormat.ENCODING_E_AC3_JOC)
            || doesHDMIEncodingsContainAtmos()

    /**
     * Checks if the current output device supports DTS:X audio processing.
     *
     * @return true if the output device supports DTS:X encoding, false otherwise.
     */
    /**
     * Determines if the output device supports the DTS:X audio format.
     *
     * This function evaluates the current audio output device's capabilities to
     * check whether it supports the DTS:X audio encoding format. It verifies this
     * through the supported audio encoding formats of the active output device.
     *
     * @return `true` if the output device supports the DTS:X audio format, `false` otherwise.
     */
    fun outputDeviceSupportsDtsX(): Boolean = currentOutputDevice.supportsEncoding(AudioFormat.ENCODING_DTS_UHD_P2)

    /**
     * Determines if the current output device supports EAC3 audio format.
     *
     * @return true if the output device supports EAC3 audio format, false otherwise.
     */
    /**
     * Determines whether the current output device supports the EAC3 audio format.
     *
     * @return true if the output device supports EAC3 encoding, false otherwise.
     */
    fun outputDeviceSupportsEAC3(): Boolean = currentOutputDevice.supportsEncoding(AudioFormat.ENCODING_E_AC3)

    /**
     * Determines if DTS:X is supported based on the device capabilities and the output settings.
     *
     * @return `true` if DTS:X audio is natively supported or supported through the output device;
     * otherwise, `false`.
     */
    fun supportsDtsX(): Boolean = deviceSupportsDtsXNative() || outputDeviceSupportsDtsX()

    /**
     * Determines whether the audio output supports E-AC3 audio or delegates the evaluation to the output device if available.
     * @return true if the audio output supports E-AC3; otherwise, false.
     */
    /**
     * Determines if the E-AC3 audio format is supported.
     *
     * This method checks whether the current output device has a passthrough output type.
     * If a passthrough output type exists, functionality relies entirely on the output device's support for E-AC3.
     * Otherwise, it checks both the device's native E-AC3 support and the output device's E-AC3 capability.
     *
     * @return true if E-AC3 is supported, false otherwise.
     */
    fun supportsEAC3(): Boolean =
        if (currentOutputDevice.outputTypeIsPassthrough())
            /**
             * In passthrough the device's own decoder is never consulted, so a native E-AC3
             * decoder cannot make this true.
             */
            outputDeviceSupportsEAC3()
        else deviceSupportsEAC3Native() || outputDeviceSupportsEAC3()

    /**
     * Determines whether the device supports Dolby Atmos.
     *
     * Logic:
     * - If the current output device type indicates passthrough (i.e., the audio data stream is passed directly
     *   without decoding to the output device), Dolby Atmos support is determined solely by the output device capabilities.
     * - If the output device does not indicate passthrough, Atmos support relies on both native device support
     *   for Atmos and the output device's ability to handle Atmos.
     *
     * @return True if the device supports Dolby Atmos, false otherwise.
     */
    fun supportsAtmos(): Boolean =
        if (currentOutputDevice.outputTypeIsPassthrough())
            /**
             * Same passthrough rule as supportsEAC3. Off passthrough, either a native E-AC3-JOC
             * decoder or output support is enough. Output support also counts an HDMI encoding
             * that matches the "atmos" descriptor.
             */
            outputDeviceSupportsAtmos()
        else deviceSupportsAtmosNative() || outputDeviceSupportsAtmos()

    /**
     * Holds the keyword that doesHDMIEncodingsContain looks for. It is a second route to Atmos
     * support, beside the ENCODING_E_AC3_JOC check.
     */
    private companion object {
        // Changing this string changes which HDMI encodings count as Atmos in
        // outputDeviceSupportsAtmos and supportsAtmos.
        const val atmosAudioDescriptor = "atmos"
    }
}
