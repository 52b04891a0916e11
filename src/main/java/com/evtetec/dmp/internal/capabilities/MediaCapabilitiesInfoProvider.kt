/*
 * Publishes the device's media capabilities as a StateFlow that starts as Undetermined and is
 * filled in piece by piece. initialize() refreshes decoder info, then starts three child
 * coroutines in the service scope. One recomputes audio formats whenever the active output device
 * changes to a known type, and the other two compute display resolutions and video formats once
 * each. Every update copies the current value with one field replaced and passes through a single
 * setter. release() frees the audio evaluator once initialize() has created it.
 */
package com.evtetec.dmp.internal.capabilities

import android.app.Application
import android.media.AudioDeviceInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.MediaCapabilitiesInfo
import com.evtetec.dmp.internal.capabilities.util.DecodersInfo
import com.evtetec.dmp.internal.capabilities.util.DisplayResolutionEvaluator
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

internal class MediaCapabilitiesInfoProvider(
    private val application: Application,
    private val serviceScope: CoroutineScope
) : Provider<StateFlow<MediaCapabilitiesInfo>> {

    private val videoFormatsEvaluator = VideoFormatsEvaluator(application)
    /**
     * Assigned only inside the audio coroutine; getSupportedAudioFormats reads it only from that
     * coroutine, after the assignment, so it never meets an uninitialized value.
     */
    private lateinit var advanceAudioFormatEvaluator: AdvanceAudioCapabilitiesProvider
    /**
     * Kept alongside the flow as the base that each update copies, so a field written by one
     * coroutine survives updates made by the others.
     */
    private var currentMediaCapabilitiesInfo: MediaCapabilitiesInfo = MediaCapabilitiesInfo.Undetermined
    private val mediaCapabilitiesFlow = MutableStateFlow(currentMediaCapabilitiesInfo)

    /**
     * Provides a flow that provides information on media capabilities,
     * including supported audio formats, video formats, and display resolutions
     */
    override fun get() = mediaCapabilitiesFlow.asStateFlow()

    /**
     * Gets the audio formats supported (based on compatibility with the active audio
     * output device and decoders present on the device)
     *
     * @return list of supported audio formats
     */
    private fun getSupportedAudioFormats() = buildList {
        with(advanceAudioFormatEvaluator) {
            if (supportsEAC3()) {
                add(AudioFormat.Eac3Stereo)
                add(AudioFormat.Eac3FiveDotOne)
                add(AudioFormat.Eac3SevenDotOne)
            }
            if (supportsAtmos()) add(AudioFormat.Eac3Atmos)
            if (supportsDtsX()) add(AudioFormat.DtsX)
        }
        // AacStereo is always added last, so the list is never empty; a device with EAC3 but
        // neither Atmos nor DtsX yields four entries: the three Eac3 formats, then AacStereo.
        add(AudioFormat.AacStereo)
    }

    private fun setCurrentMediaCapabilitiesInfo(value: MediaCapabilitiesInfo) {
        // An equal value (data class equality on all fields) returns early, so repeated device
        // events with unchanged formats produce no new emission.
        if (currentMediaCapabilitiesInfo == value) return
        mediaCapabilitiesFlow.value = value
        currentMediaCapabilitiesInfo = value
    }

    fun initialize() {
        serviceScope.launch {
            // refresh decoder info before evaluating capabilities
            DecodersInfo.refreshDecoders()

            // Audio
            launch {
                advanceAudioFormatEvaluator = AdvanceAudioCapabilitiesProvider.getInstance(application)
                // Devices reported as TYPE_UNKNOWN are dropped, so the audio formats keep their
                // last value instead of being recomputed for an unidentified output.
                advanceAudioFormatEvaluator.activeOutputDeviceFlow
                    .filter { it.type != AudioDeviceInfo.TYPE_UNKNOWN }
                    .collect { device ->
                        val supportedAudioFormats = withContext(Dispatchers.Default) { getSupportedAudioFormats() }
                        logcat(LogPriority.VERBOSE) { "Active audio output device changed: $device" }
                        // Only audioFormats is replaced; resolutions and video formats carry over
                        // from whatever the current value holds at this moment.
                        setCurrentMediaCapabilitiesInfo(
                            currentMediaCapabilitiesInfo.copy(
                                audioFormats = supportedAudioFormats
                            )
                        )
                    }
            }

            // Resolution
            launch {
                val displaySupportedResolutions =
                    DisplayResolutionEvaluator.getDeviceDisplaySupportedResolutions(application)
                setCurrentMediaCapabilitiesInfo(
                    currentMediaCapabilitiesInfo.copy(
                        videoResolutions = displaySupportedResolutions
                    )
                )
            }

            // Video
            launch {
                // Evaluated once per initialize() call; later changes to decoders are not picked
                // up until initialize() runs again.
                val videoFormats = videoFormatsEvaluator.getSupportedVideoFormats()
                setCurrentMediaCapabilitiesInfo(
                    currentMediaCapabilitiesInfo.copy(
                        videoFormats = videoFormats
                    )
                )
            }
        }
    }

    fun release() {
        // advanceAudioFormatEvaluator is assigned only inside the coroutine started by
        // initialize(), so it is released only once that assignment has run.
        serviceScope.launch {
            if (::advanceAudioFormatEvaluator.isInitialized) advanceAudioFormatEvaluator.release()
        }
    }
}
