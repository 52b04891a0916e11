/*
 * Decides whether the device can output Atmos audio by running Android audio probes that the
 * current StreamConfig switches on, one by one. The probes read AudioManager output devices and
 * the "hdmi_encodings" parameter, ExoPlayer AudioCapabilities, MediaCodecList decoders and
 * AudioTrack direct playback. deviceSupportsAtmos ORs the built-in speaker and HDMI/ARC/eARC
 * probes into one entry and adds the other enabled probes as separate entries. It returns true
 * only when that list is non-empty and every entry is true. Each probe queries system services
 * again on every call, and debugInfo and the two analytics properties reuse the same probes.
 */
package com.fentatia.player.services.capabilitiesprovider

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_MASK
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
import android.media.AudioAttributes
import android.media.AudioDeviceInfo
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import android.media.MediaCodecList
import android.os.Build
import androidx.annotation.VisibleForTesting
import androidx.media3.common.MimeTypes
import androidx.media3.exoplayer.audio.AudioCapabilities
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.jalnovo.sdk.media.SupportedCodec
import dagger.Lazy
import javax.inject.Inject
import timber.log.Timber

/**
 * Runs action only when the list has elements, then returns the same list so calls can be chained.
 */
private fun <T> List<T>.ifNotEmpty(action: () -> Unit): List<T> {
    if (this.isNotEmpty()) {
        action()
    }
    return this
}

/**
 * The primary constructor takes isTelevision directly; the injected constructor works it out from
 * the application's UI mode.
 */
class AtmosEvaluator(
    private val application: Application,
    internal val isTelevision: Boolean,
    private val streamConfigStore: Lazy<StreamConfigStore>,
) {

    // For use in dependency injection; not directly referenced
    @Suppress("unused")
    @Inject constructor(
        application: Application,
        streamConfigStore: Lazy<StreamConfigStore>,
    ) : this(
        application, application.isTelevision(), streamConfigStore
    )

    /**
     * Read again on each access, so a changed config applies to the next check; the dagger Lazy
     * resolves the store on its first get().
     */
    private val streamConfig: StreamConfig get() = streamConfigStore.get().streamConfig()

    /**
     * Returns whether the device can support Atmos
     * Delegates to [deviceSupportsAtmos] with the current [StreamConfig]
     */
    fun deviceSupportsAtmos(): Boolean = deviceSupportsAtmos(streamConfig)

    /**
     * Returns whether the device can support Atmos for the given [StreamConfig].
     * Internal so it is visible to tests; it is not meant to be used in dependent modules.
     */
    @VisibleForTesting
    internal fun deviceSupportsAtmos(config: StreamConfig): Boolean {
        // If Atmos is disabled in the config then the device does not support Atmos.
        if (!config.allowAtmos) {
            // Returning here means no probe runs, even ones whose flags are on.
            Timber.d("Atmos not allowed")
            return false
        }

        // Holds one Boolean per enabled check group; left empty, allAreTrue makes the result
        // false.
        val availableChecks: MutableList<Boolean> = mutableListOf()

        performHDMIFormatsOrBuiltInChecks(config, availableChecks)

        // Comparing with true means a null flag counts as disabled.
        if (config.atmosCheckHDMIEncodingsContainAtmos == true) {
            Timber.d("atmosCheckHDMIEncodingsContainAtmos")
            availableChecks.add(doesHDMIEncodingsContainAtmos())
        }

        if (config.atmosCheckHDMIFormatsDoesNotOnlyContainPCM == true) {
            Timber.d("atmosCheckHDMIFormatsDoesNotOnlyContainPCM")
            availableChecks.add(doesAvailableHDMIFormatHasMoreThanOnlyPCM())
        }

        if (config.atmosCheckAudioCapabilitiesSupportJOC == true) {
            Timber.d("atmosCheckAudioCapabilitiesSupportJOC")
            availableChecks.add(doesAudioCapabilitiesSupportJOC())
        }

        // The fallback runs only when no other check added an entry, so enabling any other check
        // turns the fallback off.
        if (config.atmosCheckUseLegacyChecksAsFallback && availableChecks.isEmpty()) {
            Timber.d("legacySupportsAtmosCheck")
            availableChecks.add(legacySupportsAtmosCheck())
        }
        // Every entry must hold, e.g. [true, false] gives false; an empty list gives false.
        return availableChecks.allAreTrue()
    }

    /**
     * Collects the built-in speaker and HDMI route probes and adds one entry that is true if any
     * route qualifies, because one usable output is enough.
     */
    private fun performHDMIFormatsOrBuiltInChecks(
        config: StreamConfig,
        availableChecks: MutableList<Boolean>,
    ) {
        val atmosBuiltInBuiltInChecks: MutableList<Boolean> = mutableListOf()
        // The speaker probe needs both the allow flag and its own check flag.
        if (config.allowAtmosOnTvBuiltInSpeaker) {
            if (config.atmosCheckBuildInTvSpeakerSupportJOC == true) {
                Timber.d("atmosCheckBuildInTvSpeakerSupportJOC")
                atmosBuiltInBuiltInChecks.add(doesBuildInTvSpeakerSupportJOC())
            }
        }

        if (config.atmosCheckHDMIFormatsContainAtmos == true) {
            Timber.d("atmosCheckHDMIFormatsContainAtmos")
            atmosBuiltInBuiltInChecks.add(isTelevisionWithHDMIFormatsContainAtoms())
        }

        if (config.atmosCheckHDMIARCFormatsContainAtmos == true) {
            Timber.d("atmosCheckHDMIARCIFormatsContainAtmos")
            atmosBuiltInBuiltInChecks.add(doesHDMIARCFormatsContainAtmos())
        }

        if (config.atmosCheckHDMIeARCFormatsContainAtmos == true) {
            Timber.d("atmosCheckHDMIeARCIFormatsContainAtmos")
            atmosBuiltInBuiltInChecks.add(doesHDMIeARCFormatsContainAtmos())
        }
        // With no route probe enabled nothing is added, so this group neither passes nor fails the
        // overall result; e.g. [false, true] adds true.
        if (atmosBuiltInBuiltInChecks.isNotEmpty()) {
            availableChecks.add(atmosBuiltInBuiltInChecks.any { it == true })
        }
    }

    /**
     * Returns a human readable string showing us information about the Atmos support of the device.
     */
    @Suppress("DEPRECATION")
    fun debugInfo(): String {
        // Taken once so every flag line shows the same config, but each probe runs whatever its
        // flag says.
        val config = streamConfig
        return """
        Allow Atmos : ${config.allowAtmos}
        Allow OnTvBuiltInSpeaker : ${config.allowAtmosOnTvBuiltInSpeaker}
        Allow Check Build-In Tv Speaker Support JOC : ${config.atmosCheckBuildInTvSpeakerSupportJOC}
         - Check Result : ${doesBuildInTvSpeakerSupportJOC()}
        Allow Check HDMI Encodings Contain Atmos : ${config.atmosCheckHDMIEncodingsContainAtmos}
         - Check Result : ${doesHDMIEncodingsContainAtmos()} 
        Allow Check HDMI Formats Contain Atmos: ${config.atmosCheckHDMIFormatsContainAtmos}
         - Check Result : ${isTelevisionWithHDMIFormatsContainAtoms()}
         Allow Check HDMI ARC Formats Contain Atmos: ${config.atmosCheckHDMIARCFormatsContainAtmos}
         - Check Result : ${doesHDMIARCFormatsContainAtmos()}        
         Allow Check HDMI eARC Formats Contain Atmos: ${config.atmosCheckHDMIeARCFormatsContainAtmos}
         - Check Result : ${doesHDMIeARCFormatsContainAtmos()}
        Allow Check HDMI Formats Does Not Only Contain PCM: ${config.atmosCheckHDMIFormatsDoesNotOnlyContainPCM}
         - Check Result : ${doesAvailableHDMIFormatHasMoreThanOnlyPCM()}
        Allow Check Audio Capabilities Support JOC : ${config.atmosCheckAudioCapabilitiesSupportJOC}
         - Check Result : ${doesAudioCapabilitiesSupportJOC()}
        Allow Check Use Legacy Checks As Fallback : ${config.atmosCheckUseLegacyChecksAsFallback}
         - Check Result : ${legacySupportsAtmosCheck()}
        Analytics values:
         - hasNativeSupport: $hasNativeSupport
         - hasSupportedHdmiDevice: $hasSupportedHdmiDevice
        """.trimIndent()
    }

    // Checks
    /**
     * Returns true when the device has a JOC decoder or built-in speakers that accept E-AC3 JOC.
     * Any failure counts as no support.
     */
    val hasNativeSupport: Boolean
        get() = try {
            (hasJocDecoder() || hasJocBuiltinSpeakers())
        } catch (e: Throwable) {
            // Catching Throwable also turns errors from the probes into false.
            false
        }

    /**
     * Returns true when an attached HDMI device can take Atmos. Any failure counts as no support.
     */
    val hasSupportedHdmiDevice: Boolean
        get() = try {
            // Short-circuits: later probes run only while earlier ones return false.
            doesHDMIEncodingsContainAtmos() || doesDirectPassthroughSupported() || doesHdmiSupportsJoc()
        } catch (e: Throwable) {
            false
        }

    /**
     * A device whose encodings all lie in the range ENCODING_DEFAULT..ENCODING_PCM_FLOAT is
     * PCM-only. A device with one encoding outside that range counts. A device reporting no
     * encodings does not count, because all() on an empty array is true.
     */
    fun doesAvailableHDMIFormatHasMoreThanOnlyPCM(): Boolean =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isTelevision) && audioOutputDevices.any { deviceInfo ->
            deviceInfo.type == AudioDeviceInfo.TYPE_HDMI && deviceInfo.encodings.all { it in AudioFormat.ENCODING_DEFAULT..AudioFormat.ENCODING_PCM_FLOAT }.not()

        }

    // Atmos is on TV built-in speaker only when all of these conditions are met!
    fun doesBuildInTvSpeakerSupportJOC(): Boolean = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isTelevision) && audioOutputDevices.any { deviceInfo ->
        deviceInfo.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER && E_AC3_JOC in deviceInfo.encodings
    }

    /**
     * The exact type match means plain HDMI devices are not counted here, only ARC ones.
     */
    fun doesHDMIARCFormatsContainAtmos() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isTelevision && audioDeviceInfoTypeSupportsJoc(AudioDeviceInfo.TYPE_HDMI_ARC)

    /**
     * TYPE_HDMI_EARC exists only from Android S, so the SDK check comes first and short-circuits.
     */
    fun doesHDMIeARCFormatsContainAtmos(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && isTelevision && audioDeviceInfoTypeSupportsJoc(AudioDeviceInfo.TYPE_HDMI_EARC)

    fun doesHDMIEncodingsContainAtmos(): Boolean {
        // A null parameter string counts as unsupported.
        val parametersStr = (audioManager.getParameters(HDMI_ENCODINGS) ?: return false)

        // Case-sensitive substring match, so "atmos" anywhere in the returned string passes.
        return parametersStr.indexOf(ATMOS) >= 0
    }

    /**
     * Unlike the device-list probes, this one has no television requirement.
     */
    fun doesAudioCapabilitiesSupportJOC() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && audioCapabilities.supportsEncoding(E_AC3_JOC)

    /**
     * Returns true if E-AC3 JOC capable outputs exist and none of them reports channel counts,
     * or if one of them reports at least [DEFAULT_ALLOWED_CHANNEL_COUNT_FOR_ATMOS] channels.
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun hasAllowedChannelCountForAtmos(): Boolean {
        // Only outputs that list E-AC3 JOC are considered; none at all gives false.
        val outputDevices = audioOutputDevices.filter { E_AC3_JOC in it.encodings }
        // Stays true only while no considered device reports channel counts.
        var channelsHasAllChannels = outputDevices.isNotEmpty()
        var oneOrMoreChannelsMatchType = false
        outputDevices.forEach {
            // Example: counts [2] clears the flag and does not match, giving false; [2, 8]
            // matches; a device with empty counts alone keeps the result true.
            if (it.channelCounts.isNotEmpty()) {
                if (it.channelCounts.any { count -> count >= DEFAULT_ALLOWED_CHANNEL_COUNT_FOR_ATMOS }) {
                    oneOrMoreChannelsMatchType = true
                }
                channelsHasAllChannels = false
            }
        }
        return channelsHasAllChannels || oneOrMoreChannelsMatchType
    }

    /**
     * Compares the device type exactly, so each HDMI variant needs its own call.
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun audioDeviceInfoTypeSupportsJoc(audioDeviceInfoType: Int) =
        audioOutputDevices.any { deviceInfo ->
            deviceInfo.type == audioDeviceInfoType && E_AC3_JOC in deviceInfo.encodings
        }

    fun supportsFormat(supportedCodecs: List<SupportedCodec>): Boolean {
        // Both values are computed first, so the Atmos probes run even when h265 is absent.
        val contains = supportedCodecs.contains(SupportedCodec.h265)
        val deviceSupportsAtmos = deviceSupportsAtmos()
        return contains && deviceSupportsAtmos
    }

    // Legacy Checks
    /**
     * Combination of the legacy checks. Used as a fallback when the config value
     * `atmosCheckUseLegacyChecksAsFallback` is set to `true` and no other check was enabled.
     */
    fun legacySupportsAtmosCheck() = doesHDMIEncodingsContainAtmos() || doesAudioCapabilitiesSupportJOC() || doesBuildInTvSpeakerSupportJOC()

    /**
     * Queries capabilities again on every access, using the application context.
     */
    internal val audioCapabilities: AudioCapabilities
        get() = AudioCapabilities.getCapabilities(application)

    /**
     * Output devices only, fetched fresh on every access.
     */
    private val audioOutputDevices: Array<AudioDeviceInfo>
        @TargetApi(Build.VERSION_CODES.N)
        get() = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)

    private val audioManager: AudioManager
        get() = application.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Only decoders count; a codec that only encodes E-AC3 JOC does not count.
     */
    private fun hasJocDecoder(): Boolean {
        return MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { media ->
            !media.isEncoder && MimeTypes.AUDIO_E_AC3_JOC in media.supportedTypes
        }
    }

    /**
     * Unlike doesBuildInTvSpeakerSupportJOC, this has no television or SDK check.
     */
    private fun hasJocBuiltinSpeakers(): Boolean {
        return audioOutputDevices.any {
            it.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER && it.encodings.contains(E_AC3_JOC)
        }
    }

    /**
     * Asks whether a stereo E-AC3 JOC stream at DEFAULT_SAMPLE_RATE_HZ with movie media attributes
     * could bypass mixing. AudioTrack.isDirectPlaybackSupported needs Android Q, so earlier
     * versions report false.
     */
    private fun doesDirectPassthroughSupported(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val audioFormat = AudioFormat.Builder().setChannelIndexMask(AudioFormat.CHANNEL_OUT_STEREO).setEncoding(E_AC3_JOC).setSampleRate(
                DEFAULT_SAMPLE_RATE_HZ
            ).build()
            val audioAttribute =
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(
                        AudioAttributes.CONTENT_TYPE_MOVIE
                    ).setFlags(0x0).build()
            AudioTrack.isDirectPlaybackSupported(
                audioFormat,
                audioAttribute
            )
        } else {
            false
        }
    }

    /**
     * Has no television check; isTelevisionWithHDMIFormatsContainAtoms adds one.
     */
    private fun doesHDMIFormatsContainAtmos() =
        (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) && audioDeviceInfoTypeSupportsJoc(AudioDeviceInfo.TYPE_HDMI)

    private fun doesHdmiSupportsJoc(): Boolean {
        // && binds tighter than ||, so this reads (S and eARC) or (N and (HDMI or ARC)).
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && audioDeviceInfoTypeSupportsJoc(
            AudioDeviceInfo.TYPE_HDMI_EARC
        ) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && (audioDeviceInfoTypeSupportsJoc(
            AudioDeviceInfo.TYPE_HDMI
        ) || audioDeviceInfoTypeSupportsJoc(AudioDeviceInfo.TYPE_HDMI_ARC))
    }

    fun isTelevisionWithHDMIFormatsContainAtoms(): Boolean = isTelevision && doesHDMIFormatsContainAtmos()

    companion object {
        // An output reporting channel counts must offer at least this many for
        // hasAllowedChannelCountForAtmos.
        const val DEFAULT_ALLOWED_CHANNEL_COUNT_FOR_ATMOS = 6
        const val DEFAULT_SAMPLE_RATE_HZ = 48000

        // Value of AudioFormat.ENCODING_E_AC3_JOC
        const val E_AC3_JOC = 18

        // Matched as a case-sensitive substring of the hdmi_encodings parameter value.
        private const val ATMOS = "atmos"
        const val HDMI_ENCODINGS = "hdmi_encodings"
    }
}

/**
 * An empty list gives false, so a config that enables no checks reports no support.
 */
private fun List<Boolean>.allAreTrue(): Boolean {
    return isNotEmpty() && all { it == true }
}

/**
 * Masks uiMode to its type bits, so other bits such as night mode do not affect the result.
 */
private fun Application.isTelevision(): Boolean =
    ((resources.configuration.uiMode and UI_MODE_TYPE_MASK) == UI_MODE_TYPE_TELEVISION)
