/*
 * Extends DefaultTrackSelector so that app-level media preferences and per-session filtering rules
 * become track selection parameters, and so that audio and text format-support overrides run
 * before each selection pass. applyMediaPreferences rebuilds the parameters in one step through
 * the builder extensions for timed text, audio and video. applyPlaybackConfigurationParameters
 * feeds language suppression lists to the audio-only and text-only helper selectors and sets the
 * Atmos flags those helpers read through lambdas. resetParameters returns parameters, suppression
 * lists and flags to their starting state.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import android.annotation.SuppressLint
import android.content.Context
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.BandwidthLimit
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.VideoPreferencesInfo
import com.evtetec.dmp.VideoResolution
import com.evtetec.dmp.internal.capabilities.AdvanceAudioCapabilitiesProvider

/**
 * Default Track Selection, defines track capabilities
 */
internal class DmpTrackSelector @JvmOverloads constructor(
    context: Context,
    private val defaultParameters: DefaultTrackSelector.Parameters,
    trackSelectionFactory: ExoTrackSelection.Factory = AdaptiveTrackSelection.Factory()
) : DefaultTrackSelector(context, defaultParameters, trackSelectionFactory)
{
    /**
     * This is set during construction and nulled in release, after which the Atmos and
     * format-support lambdas below report false.
     */
    private var advanceAudioCapabilitiesProvider : AdvanceAudioCapabilitiesProvider?
    private var allowAtmos : Boolean = false
    /**
     * Both Atmos flags are read lazily by audioOnlyTrackSelector, so a change takes effect on the
     * next selection pass without rebuilding that helper.
     */
    private var forceAtmosSupport : Boolean = false

    init
    {
        advanceAudioCapabilitiesProvider = AdvanceAudioCapabilitiesProvider
            .getInstance(context)
    }

    /**
     * These are lambdas rather than values, so the helper always sees the current flags and a
     * provider that release may have nulled.
     */
    private val audioOnlyTrackSelector = AudioOnlyTrackSelector(AudioOnlyTrackSelectorOptions(
        { allowAtmos },
        { forceAtmosSupport },
        { advanceAudioCapabilitiesProvider?.supportsAtmos() ?: false },
        { format: Format -> advanceAudioCapabilitiesProvider?.supportsFormat(format) ?: false }
    ))
    private val textOnlyTrackSelector = TextOnlyTrackSelector()

    /**
     * Building on the current parameters keeps every field the lambda does not touch, and all
     * changes in one lambda reach setParameters as a single update.
     */
    private fun changeParameters(paramLambda : DefaultTrackSelector.Parameters.Builder.() -> Unit) {
        setParameters(buildUponParameters().apply(paramLambda))
    }

    fun applyMediaPreferences(preferences: MediaPreferencesInfo, player: Player) {
        changeParameters {
            setTimedTextPreferences(preferences.timedText, player)
            setAudioPreferences(preferences.audio, player)
            setVideoPreferences(preferences.video, preferences.bandwidthLimit)
        }
    }

    fun applyPlaybackConfigurationParameters(parameters: PlaybackSession.TrackFilteringParameters)
    {
        // Lists are lowercased before being handed over. A null list leaves the previous
        // suppression in place, whereas resetParameters clears it.
        parameters
            .audioLanguageSuppressionList
            ?.map(String::lowercase)
            ?.let { audioOnlyTrackSelector.suppressedLanguages = it }

        parameters
            .textLanguageSuppressionList
            ?.map(String::lowercase)
            ?.let { textOnlyTrackSelector.suppressedLanguages = it }

        // A null value leaves any earlier frame-rate cap unchanged; toInt drops any fraction, so
        // 29.97 becomes 29.
        parameters
            .maxVideoFrameRate
            ?.let { changeParameters { setMaxVideoFrameRate(it.toInt()) } }

        // Unlike the nullable fields above, the Atmos flags are overwritten on every call.
        allowAtmos = parameters.allowAtmos
        forceAtmosSupport = parameters.forceAtmosSupport
    }

    override fun release() {
        // The provider is dropped before the base release, so later lambda calls fall back to
        // false rather than querying it.
        advanceAudioCapabilitiesProvider = null
        super.release()
    }

    fun resetParameters() {
        // This restores the constructor's parameter set, discarding frame-rate caps and media
        // preferences applied since.
        setParameters(defaultParameters)

        val emptyList = emptyList<String>()
        textOnlyTrackSelector.suppressedLanguages = emptyList
        audioOnlyTrackSelector.suppressedLanguages = emptyList

        forceAtmosSupport = false
        allowAtmos = false
    }

    @Throws(ExoPlaybackException::class)
    override fun selectAllTracks(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        rendererMixedMimeTypeAdaptationSupports: IntArray,
        params: DefaultTrackSelector.Parameters
    ): Array<ExoTrackSelection.Definition?> {

        // Applies the format support overrides of the audio and text track selectors
        audioOnlyTrackSelector.configureFormatSupportOverrides(mappedTrackInfo, rendererFormatSupports)
        textOnlyTrackSelector.configureFormatSupportOverrides(mappedTrackInfo, rendererFormatSupports)

        // Super receives the same arrays the helpers were given, so anything they changed in
        // rendererFormatSupports is what the base selection reads.
        return super.selectAllTracks(
            mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params
        )
    }

    @Throws(ExoPlaybackException::class)
    @SuppressLint("WrongConstant")
    internal fun selectAllTracksForTesting (
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
        rendererMixedMimeTypeAdaptationSupports: IntArray,
        params: DefaultTrackSelector.Parameters
    ): Array<ExoTrackSelection.Definition?> {
        // Exposes the protected selectAllTracks to tests, including the helper override step.
        return selectAllTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params)
    }
}

/**
 * Applies the maximum video resolution of each format in the priority list, from least to most
 * preferred, so that the cap of the most preferred format is the one that remains.
 *
 * Formats without a known cap clear the video size constraints.
 *
 * @param formatPriorityList Ordered list of [VideoFormat]s sorted from most preferred to least
 */
private fun TrackSelectionParameters.Builder.applyPerFormatResolutionCaps(
    formatPriorityList: List<VideoFormat>,
) {
    // For example, [HevcHdr10, AvcSdr] is processed as AvcSdr then HevcHdr10, ending at Uhd;
    // [HevcDolbyVision8, AvcSdr] sets Fhd, then clears it. An empty list changes nothing.
    formatPriorityList.reversed().forEach { format ->
        val maxResolution =
            when (format) {
                VideoFormat.AvcSdr,
                VideoFormat.HevcSdr,
                VideoFormat.Av1Sdr,
                -> VideoResolution.Fhd

                VideoFormat.Av1Hdr10,
                VideoFormat.HevcHdr10,
                -> VideoResolution.Uhd

                VideoFormat.HevcDolbyVision5,
                VideoFormat.HevcDolbyVision8,
                VideoFormat.HevcDolbyVision20,
                VideoFormat.HevcHdr10Plus,
                VideoFormat.Unknown,
                -> null
            }
        if (maxResolution == null) {
            clearVideoSizeConstraints()
        } else {
            setMaxVideoSize(maxResolution.maxWidth, maxResolution.maxHeight)
        }
    }
}

internal fun TrackSelectionParameters.Builder.setAudioPreferences(
    audio: AudioPreferencesInfo,
    player: Player,
) {
    // A rendition name takes precedence; when one is given, language and role preferences keep
    // their previous values.
    audio.renditionName.ifNotNull {
        setAudioTrackByLabel(player, it)
    }.orIfNull {
        if (audio.languagePriorityList.isNotEmpty()) {
            setPreferredAudioLanguages(*audio.languagePriorityList.toTypedArray())
            setPreferredAudioRoleFlags(audio.roleFlags())
        } else {
            // An empty vararg clears the preferred audio languages.
            setPreferredAudioLanguages()
        }
    }
    // This runs in both branches; an empty format list clears the preferred MIME types.
    setPreferredAudioMimeTypes(*audio.formatPriorityList.map { it.mimeType }.toTypedArray())

    // Don't limit audio channel count to anything less than what is asked for
    val maxAllowedAudioChannelCount = audio.formatPriorityList.maxOfOrNull { it.channelCount }
    if (maxAllowedAudioChannelCount != null) {
        setMaxAudioChannelCount(maxAllowedAudioChannelCount)
    }
}

internal fun TrackSelectionParameters.Builder.setTimedTextPreferences(
    timedText: TimedTextPreferencesInfo,
    player: Player,
) {
    // When enabled with neither a name nor languages, no text field is changed here.
    if (timedText.enabled) {
        timedText.renditionName.ifNotNull {
            setTextTrackByLabel(player, it)
            allCaptions()
        }.orIfNull {
            if (timedText.languagePriorityList.isNotEmpty()) {
                setPreferredTextLanguages(*timedText.languagePriorityList.toTypedArray())
                    .setPreferredTextRoleFlags(timedText.roleFlags())
                allCaptions()
            }
        }
    } else {
        // Disabling clears the preferred language, undetermined-language selection, role flags and
        // any text overrides before switching to forced captions only.
        setPreferredTextLanguage(null)
            .setSelectUndeterminedTextLanguage(false)
            .setPreferredTextRoleFlags(0)
            .clearOverridesOfType(C.TRACK_TYPE_TEXT)
        forcedCaptionsOnly()
    }
}

internal fun TrackSelectionParameters.Builder.setVideoPreferences(
    video: VideoPreferencesInfo,
    bandwidthLimit: BandwidthLimit,
) {
    setPreferredVideoMimeTypes(*video.formatPriorityList.map { it.mimeType }.toTypedArray())

    val maxResolution = bandwidthLimit.maxResolution
    // An explicit bandwidth maximum replaces the per-format caps entirely; the minimum and bitrate
    // below apply either way.
    if (maxResolution != null) {
        setMaxVideoSize(maxResolution.width, maxResolution.height)
    } else {
        applyPerFormatResolutionCaps(video.formatPriorityList)
    }

    val minResolution = bandwidthLimit.minResolution
    if (minResolution != null) {
        setMinVideoSize(minResolution.width, minResolution.height)
    }

    val bitrateCap = bandwidthLimit.bitrateCap
    // Without a cap, the previously set maximum video bitrate stays in effect.
    if (bitrateCap != null) {
        setMaxVideoBitrate(bitrateCap.toInt())
    }
}

/**
 * Runs [block] with this value when it is not null. The result is Unit when [block] ran and null
 * when this value is null, so that [orIfNull] can take the other branch.
 */
private inline fun <T : Any> T?.ifNotNull(block: (T) -> Unit): Unit? =
    if (this != null) block(this) else null

/** Runs [block] only when the preceding [ifNotNull] found no value. */
private inline fun Unit?.orIfNull(block: () -> Unit) {
    // Because ifNotNull's block returns Unit, a non-null receiver always yields Unit, so exactly
    // one of the two blocks runs.
    if (this == null) block()
}
