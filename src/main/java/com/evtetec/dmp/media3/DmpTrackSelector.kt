package com.evtetec.dmp.media3

import android.annotation.SuppressLint
import android.content.Context

import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector

import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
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
    private var advanceAudioCapabilitiesProvider : AdvanceAudioCapabilitiesProvider?
    private var allowAtmos : Boolean = false
    private var forceAtmosSupport : Boolean = false

    init
    {
        advanceAudioCapabilitiesProvider = AdvanceAudioCapabilitiesProvider
            .getInstance(context)
    }

    /**
     * Lambdas read the fields on each call, so later changes to the Atmos flags and a null
     * provider after release are seen without rebuilding.
     */
    private val audioOnlyTrackSelector = AudioOnlyTrackSelector(AudioOnlyTrackSelectorOptions(
        { allowAtmos },
        { forceAtmosSupport },
        { advanceAudioCapabilitiesProvider?.supportsAtmos() ?: false },
        { format: Format -> advanceAudioCapabilitiesProvider?.supportsFormat(format) ?: false }
    ))
    private val textOnlyTrackSelector = TextOnlyTrackSelector()

    /**
     * Builds on the current parameters, so only the fields set in the lambda change.
     */
    private fun changeParameters(paramLambda : DefaultTrackSelector.Parameters.Builder.() -> Unit) {
        setParameters(buildUponParameters().apply(paramLambda))
    }

    fun applyMediaPreferences(preferences: MediaPreferencesInfo, player: Player) {
        changeParameters {
            setTimedTextPreferences(this, preferences.timedText, player)
            setAudioPreferences(this, preferences.audio, player)
            setVideoPreferences(this, preferences.video, preferences.bandwidthLimit)
        }
    }

    fun applyPlaybackConfigurationParameters(parameters: PlaybackSession.TrackFilteringParameters)
    {
        // Languages are lowercased before being handed over, so matching is case-insensitive only
        // if track languages are compared in lowercase.
        parameters
            .audioLanguageSuppressionList
            ?.map(String::lowercase)
            ?.let { audioOnlyTrackSelector.setSuppressedLanguages(it) }

        parameters
            .textLanguageSuppressionList
            ?.map(String::lowercase)
            ?.let { textOnlyTrackSelector.setSuppressedLanguages(it) }

        parameters
            .maxVideoFrameRate
            ?.let { changeParameters { setMaxVideoFrameRate(it.toInt()) } }

        // Only the Atmos flags are always overwritten; suppression lists and frame rate are left
        // unchanged when their values are null.
        allowAtmos = parameters.allowAtmos
        forceAtmosSupport = parameters.forceAtmosSupport
    }

    override fun release() {
        // Cleared so the audio selector lambdas answer false for Atmos and format support after
        // release.
        advanceAudioCapabilitiesProvider = null
        super.release()
    }

    fun resetParameters() {
        // Restores the constructor parameters, dropping preferences and the frame rate cap set
        // since.
        setParameters(defaultParameters)

        val emptyList = emptyList<String>()
        // Clearing to an empty list removes all language suppression in both selectors.
        textOnlyTrackSelector.setSuppressedLanguages(emptyList)
        audioOnlyTrackSelector.setSuppressedLanguages(emptyList)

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
        return selectAllTracks(mappedTrackInfo, rendererFormatSupports, rendererMixedMimeTypeAdaptationSupports, params)
    }
}
