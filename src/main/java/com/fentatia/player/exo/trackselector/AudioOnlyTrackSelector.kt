package com.fentatia.player.exo.trackselector

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.fentatia.player.services.capabilitiesprovider.AdvanceAudioFormatEvaluator
import com.fentatia.player.services.capabilitiesprovider.AudioDeviceFormatSupport
import com.fentatia.player.stream.config.StreamConfig
import timber.log.Timber
import java.util.Locale

/**
 * An audio only track selector, used alongside a [VideoOnlyTrackSelector].
 */
class AudioOnlyTrackSelector internal constructor(
    private val videoOnlyTrackSelector: VideoOnlyTrackSelector,
    private val advanceAudioFormatEvaluator: AdvanceAudioFormatEvaluator,
    private val streamConfig: StreamConfig,
    private val isFormatSupported : (formatSupport: Int, allowExceedsRequirements : Boolean) -> Boolean,
    private val audioDeviceFormatSupport : AudioDeviceFormatSupport
) {

    companion object {
        const val DISABLE = true
        const val KEEP = false
    }

    /**
     * Role flags required of the audio track selection, set by [setAudioDescriptiveFlag].
     *
     * These determine whether [selectAudioTrack] creates a new audio track selection.
     */
    internal val requiredAudioRoleFlags = HashSet<Int>()

    /**
     * Language strings (lowercase) determined by [setSuppressedLanguages] to be suppressed
     */
    internal var suppressedLanguages = listOf<String>()

    /**
     * Disables Atmos audio tracks (format support set to 5) when [shouldDisableAtmos] says so,
     * otherwise forces [C.FORMAT_HANDLED] for them when Atmos is allowed by [StreamConfig] and
     * [forceAtmosSupport] is true.
     *
     * This also disables audio tracks whose format the routed audio device doesn't support.
     *
     * Finally, disables audio tracks set to be suppressed from [setSuppressedLanguages].
     */
    private fun configureFormatSupportOverrides(
        rendererTracks: TrackGroupArray?,
        formatSupports: Array<IntArray>
    ) : Array<IntArray> {
        // Atmos tracks are collected first and only disabled or forced after the scan, because
        // whether to disable depends on atmosOnly, which is known only once every track has been
        // seen.
        val disabledAtmosPairs = ArrayList<Pair<Int, Int>>()
        val disabledAudioDevicePairs = ArrayList<Pair<Int, Int>>()
        // Stays true only when every track is Atmos; with no tracks at all it stays true, and then
        // no Atmos pairs exist, so neither branch below applies.
        var atmosOnly = true
        rendererTracks?.forEach { format: Format, groupId: Int, trackId: Int ->
            if (!routedAudioDeviceSupportsFormat(format)) {
                disabledAudioDevicePairs += groupId to trackId
                Timber.d("The routed audio device doesn't support this format: [${Format.toLogString(format)}]")
            }

            if (isAtmos(format)) {
                disabledAtmosPairs += groupId to trackId
            } else {
                atmosOnly = false
            }
        }

        val atmosTracksFoundInPlaylist = disabledAtmosPairs.isNotEmpty()
        Timber.d("Playlist has ${disabledAtmosPairs.size} Atmos tracks - hasAtmosOnly: $atmosOnly")
        when {
            // Disabling comes before forcing; when both would hold, the tracks are set to 5 and
            // never forced to handled.
            atmosTracksFoundInPlaylist && shouldDisableAtmos(atmosOnly) -> {
                Timber.d("Atmos tracks disabled")
                disabledAtmosPairs.forEach { (group, track) ->
                    formatSupports[group][track] = 5
                }
            }
            atmosTracksFoundInPlaylist && streamConfig.allowAtmos && forceAtmosSupport() -> {
                Timber.d("Atmos tracks support forced")
                disabledAtmosPairs.forEach { (groupType, groupId) ->
                    val formatSupportInt = formatSupports[groupType][groupId]
                    // 4 forces FORMAT_HANDLED, keeping the 0x18 and 0x20 bits and setting 0x80
                    val handledBitSet =
                        4 or (formatSupportInt and 0b00011000) or (formatSupportInt and 0b00100000) or 0b10000000
                    formatSupports[groupType][groupId] = handledBitSet
                }
            }
        }
        // Device overrides run after the Atmos step, so a forced-handled Atmos track the routed
        // device cannot play still ends up at 5.
        disabledAudioDevicePairs.forEach { (group, track) ->
            formatSupports[group][track] = 5
        }
        // Language suppression runs last and wins over any earlier override; format.language of
        // null never matches, because stored entries are non-null lowercase strings.
        if (suppressedLanguages.isNotEmpty()) rendererTracks?.forEach { format: Format, group: Int, track: Int ->
            if (suppressedLanguages.contains(format.language?.lowercase(Locale.ROOT))) {
                Timber.d("Disabled $format")
                formatSupports[group][track] = 5
            }
        }
        // The same array passed in is changed in place and returned; callers holding
        // formatSupports see the overrides.
        return formatSupports
    }

    /**
     * @return true if [format]:
     *  * has [Format.language] == [desiredLanguage]
     *  * has a [getGroupId] contained in [desiredGroupIds]. If param [desiredGroupIds] is null
     *  [getGroupId] is ignored
     *  * has all of [requiredAudioRoleFlags].
     */
    private fun doesFormatMatchRequirements(format: Format, desiredLanguage: String?, groupId: String?, desiredGroupIds: List<String>?) =
        format.language == desiredLanguage &&
                (desiredGroupIds == null || desiredGroupIds.contains(groupId)) &&
                hasDesiredRoleFlags(format.roleFlags, requiredAudioRoleFlags)

    /**
     * Forcing needs only one of the two: HDMI encodings report Atmos, or the stream config asks
     * for it.
     */
    private fun forceAtmosSupport(): Boolean {
        return advanceAudioFormatEvaluator.doesHDMIEncodingsContainAtmos() || streamConfig.forceAtmosFormatHandled
    }

    /**
     * When routed-device checks are off, every format counts as supported and the device lookup is
     * skipped.
     */
    private fun routedAudioDeviceSupportsFormat(format: Format): Boolean =
        !streamConfig.determineRoutedAudioDevice || audioDeviceFormatSupport.supportsFormat(format)

    /**
     * Search through [rendererTracks] groups for the first audio [Format] that:
     *  * has [Format.language] == [desiredLanguage]
     *  * has a [getGroupId] contained in [desiredGroupIds]. If param [desiredGroupIds] is null
     *  [getGroupId] is ignored
     *  * has all of [requiredAudioRoleFlags]
     *  * has a format support accepted by [isFormatSupported]
     *  * is supported by the routed audio device
     *
     *  @param rendererTracks TrackGroupArray of current renderer
     *  @param formatSupports formatSupports 2D array
     *  @param desiredLanguage Tracks with a different language will be ignored
     *  @param desiredGroupIds Tracks with Format.getGroupId() not contained within this list will be ignored. Optional.
     *
     *  @return [ExoTrackSelection.Definition] with the index of the first matching audio
     *  [Format] found in [rendererTracks], or null
     */
    fun createAudioSelectionWithGroup(
        rendererTracks: TrackGroupArray?,
        formatSupports: Array<IntArray>?,
        desiredLanguage: String?,
        desiredGroupIds: List<String>?
    ): ExoTrackSelection.Definition? {
        rendererTracks?.forEach { format: Format, groupId: Int, trackId: Int ->
            val formatSupport = formatSupports?.get(groupId)?.get(trackId) ?: 0
            if (doesFormatMatchRequirements(format, desiredLanguage, format.getGroupId(), desiredGroupIds)
                && isFormatSupported(formatSupport, true)
                && routedAudioDeviceSupportsFormat(format)
            ) {
                // Returns on the first match in group-then-track order, so earlier groups win over
                // later ones.
                return ExoTrackSelection.Definition(rendererTracks[groupId], intArrayOf(trackId), 0)
            }
        }

        return null
    }

    /**
     * If [format.channelCount] == 16 || [format.sampleMimeType] == "audio/eac3-joc" || [format.codecs] == "ec+3"
     * (ignoring case) return true, else false
     */
    internal fun isAtmos(format: Format): Boolean {
        // Any one of the three markers counts; a null sampleMimeType or codecs simply fails that
        // equals check.
        return format.channelCount == 16
                || format.sampleMimeType.equals("audio/eac3-joc", true)
                || format.codecs.equals("ec+3", true)
    }

    /**
     * Searches for an audio track selection in [rendererTracks] with the language of
     * [selectedAudioFormat], when [selectedAudioFormat] lacks any of [requiredAudioRoleFlags].
     */
    fun selectAudioTrack(
        rendererTracks: TrackGroupArray?,
        formatSupports: Array<IntArray>?,
        selectedAudioFormat: Format?
    ) : ExoTrackSelection.Definition? {
        // With no current selection there is no language to match, so no new selection is made.
        if (selectedAudioFormat == null) return null

        val selectedLanguage = selectedAudioFormat.language
        // A format that already has every required role flag keeps the current selection, and null
        // is returned.
        if (shouldCreateNewAudioTrackSelection(selectedAudioFormat, requiredAudioRoleFlags)) {
            return createAudioSelectionWithGroup(
                    rendererTracks,
                    formatSupports,
                    selectedLanguage,
                    videoOnlyTrackSelector.selectedVideoTrackAudioGroupIds
            )
        }

        return null
    }

    /**
     * Only C.ROLE_FLAG_DESCRIBES_VIDEO is ever added or removed here; the set stays empty
     * otherwise, and an empty set makes any format match.
     */
    fun setAudioDescriptiveFlag(sdhEnabled: Boolean) {
        if (sdhEnabled) {
            requiredAudioRoleFlags.add(C.ROLE_FLAG_DESCRIBES_VIDEO)
        } else {
            requiredAudioRoleFlags.remove(C.ROLE_FLAG_DESCRIBES_VIDEO)
        }
    }

    fun setSuppressedLanguages(languages: List<String>) {
        // Lowercased with Locale.ROOT to match the lookup in configureFormatSupportOverrides,
        // which lowercases track languages the same way.
        suppressedLanguages = mutableListOf<String>().apply {
            languages.forEach { add(it.lowercase(Locale.ROOT)) }
        }
    }

    fun shouldCreateNewAudioTrackSelection(
        selectedAudioFormat: Format?,
        requiredAudioRoleFlags: HashSet<Int>
    ): Boolean {
        // A null format counts as having no role flags, so any non-empty requirement asks for a
        // new selection.
        return !hasDesiredRoleFlags(
                selectedAudioFormat?.roleFlags ?: 0,
                requiredAudioRoleFlags
        )
    }

    /**
     * @return true when [hasAtmosOnly] is false and either:
     *  * [streamConfig.allowAtmos] is false
     *  * [AdvanceAudioFormatEvaluator.supportsAtmos] returns false
     */
    internal fun shouldDisableAtmos(hasAtmosOnly: Boolean): Boolean {
        return when {
            // When every track is Atmos, disabling them would leave no playable audio, so they are
            // always kept.
            hasAtmosOnly -> KEEP
            !streamConfig.allowAtmos -> DISABLE
            // If Atmos is supported by the device, let's keep the Atmos format even if not needed
            !advanceAudioFormatEvaluator.supportsAtmos() -> DISABLE
            else -> KEEP
        }
    }

    fun configureFormatSupportOverrides(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            rendererFormatSupports: Array<Array<IntArray>>
    ) {
        for (i in 0 until mappedTrackInfo.rendererCount) {
            // Only audio renderers get overrides; the arrays of other renderers stay untouched.
            if (mappedTrackInfo.getRendererType(i) != C.TRACK_TYPE_AUDIO)
                continue

            configureFormatSupportOverrides(
                mappedTrackInfo.getTrackGroups(i),
                rendererFormatSupports[i]
            )
        }
    }
}
