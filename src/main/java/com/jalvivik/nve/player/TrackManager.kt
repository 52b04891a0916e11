/*
 * Keeps audio, text and video track lists with the current TrackSelectionParameters and turns
 * parameter changes into native audio and text track choices. setTrackSelectionParameters compares
 * new parameters with the old ones and, on a relevant change, runs the audio or text selector,
 * which scans the track lists by language and accessibility flags and hands the chosen id to the
 * native player. The asset track lists feed the preferred-ID getters, whose result goes along as a
 * second id on each native set call. getCurrentTracks turns the lists into a Media3 Tracks object.
 */
package com.jalvivik.nve.player

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.util.Util

import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.TextTrack
import com.jalvivik.nve.player.json.TracksFactory
import com.jalvivik.nve.player.json.VideoTrack

import timber.log.Timber

class TrackManager constructor(
    private val nativePlayer: NativePlayer,
) {

    /**
     * Last ids sent to the native player; the text index becomes null when text is cleared.
     */
    var mediaXAudioTrackIndex: Byte? = null
    var mediaXTextTrackIndex: Byte? = null

    /**
     * Sent with every native audio and text set call; empty until set.
     */
    private var assetTracksContentType = ""

    var audioTracks: List<AudioTrack> = listOf()
    /**
     * Selection scans audioTracks; the asset list only feeds preferredAssetAudioTrackID.
     */
    private var assetAudioTracks: List<AudioTrack> = listOf()
    var currentAudioTrack: AudioTrack = AudioTrack()
    var textTracks: List<TextTrack> = listOf()
    private var assetTextTracks: List<TextTrack> = listOf()
    var currentTextTrack: TextTrack = TextTrack()
    var videoTracks: List<VideoTrack> = listOf()
    /**
     * Starts at the library defaults, so the first setTrackSelectionParameters call is compared
     * against them.
     */
    var currentTrackParams: TrackSelectionParameters = TrackSelectionParameters.DEFAULT_WITHOUT_CONTEXT
        private set

    fun getAssetTracksContentType(): String {
        return assetTracksContentType
    }

    fun setAssetTracksContentType(assetTracksContentType: String) {
        this.assetTracksContentType = assetTracksContentType
    }

    /**
     * Forgets the text index and hides text natively.
     */
    private fun clearTextTrack() {
        mediaXTextTrackIndex = null
        nativePlayer.nSetTextTrackVisibility(false)
    }

    /**
     * Picks the first asset track matching both the first preferred audio language and the
     * descriptive preference; else the last track marked default; else the first track; 0 if the
     * list is empty. E.g. with tracks id 5 and id 7 both default and no match, it returns 7.
     */
    private val preferredAssetAudioTrackID: Byte
        get() {
            if (assetAudioTracks.isNotEmpty()) {
                val track = assetAudioTracks.firstOrNull {
                    preferredAudioLanguage == it.language &&
                            isAudioPreferenceDescriptive() == it.descriptiveAudio
                }
                if (track != null) {
                    return track.id.toByte()
                }
                // falls back to the last default track, or the first track if none is marked default
                val defaultTrack = assetAudioTracks.lastOrNull { it.default }
                val defaultIndex = if (defaultTrack != null) assetAudioTracks.indexOf(defaultTrack) else 0
                return assetAudioTracks[defaultIndex].id.toByte()
            }
            return 0
        }

    /**
     * Unlike audio, no default fallback: 0 unless a track matches both language and SDH
     * preference.
     */
    private val preferredAssetTextTrackID: Byte
        get() {
            if (assetTextTracks.isNotEmpty()) {
                val track = assetTextTracks.firstOrNull {
                    preferredSubtitleLanguage == it.language &&
                            isSubtitlePreferenceDescriptive() == it.sdh
                }
                if (track != null) {
                    return track.id.toByte()
                }
            }
            return 0
        }

    private fun setAudioTrackHelper(trackId: Byte) {
        // Read before storing the index, and sent together with the chosen id.
        val defaultAssetTrackId = preferredAssetAudioTrackID
        mediaXAudioTrackIndex = trackId
        nativePlayer.nSetAudioTrack(trackId, defaultAssetTrackId, assetTracksContentType)
    }

    private fun setTextTrackHelper(trackId: Byte) {
        val defaultAssetTrackId = preferredAssetTextTrackID
        mediaXTextTrackIndex = trackId
        nativePlayer.nSetTextTrack(trackId, defaultAssetTrackId, assetTracksContentType)
    }

    fun getCurrentTracks(): Tracks {
        val groups = mutableListOf<Tracks.Group>()

        // Groups go in video, audio, text order; text groups also take whether playback is live.
        with(TracksFactory) {
            // add video tracks
            groups += getVideoGroups(videoTracks)

            // add audio track
            groups += getAudioGroups(audioTracks, currentAudioTrack)

            // add text track
            groups += getTextGroups(textTracks, currentTextTrack, nativePlayer.nIsLive())
        }

        return Tracks(groups)
    }

    val preferredAudioLanguage: String
        get() {
            val prefLangs: List<String> = currentTrackParams.preferredAudioLanguages
            // Only the first preferred audio language counts.
            return if (prefLangs.size > 0) prefLangs[0] else ""
        }

    val preferredSubtitleLanguage: String?
        get() {
            val prefLangs = currentTrackParams.preferredTextLanguages
            // Uses the last preferred text language, while audio uses the first; null when none.
            return prefLangs.lastOrNull()
        }

    fun isAudioPreferenceDescriptive() =
        (currentTrackParams.preferredAudioRoleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0

    fun isSubtitlePreferenceDescriptive() =
        (currentTrackParams.preferredTextRoleFlags and (C.ROLE_FLAG_DESCRIBES_VIDEO or C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0

    fun selectAudioTrackFromParameters() {
        if (audioTracks.isEmpty()) {
            Timber.w("Call to set audio track before we've been provided a track list")
            return
        }

        // Both hold track ids, not list positions; -1 means no language-only match, and 0 is used
        // when no track is marked default.
        var initialTrackIndex = -1
        var defaultTrackIndex = 0
        val allowDescriptive = (currentTrackParams.preferredAudioRoleFlags and C.ROLE_FLAG_DESCRIBES_VIDEO) != 0

        // The first exact language-plus-descriptive match returns at once; a language-only hit is
        // recorded, and later hits replace it. E.g. prefs [en], non-descriptive wanted, tracks
        // en-descriptive id 1 then en id 2: id 1 is recorded, then id 2 is selected.
        for (track in audioTracks) {
            val prefLangs = currentTrackParams.preferredAudioLanguages
            if (prefLangs.isNotEmpty()) {
                for (lang in prefLangs) {
                    if (lang == Util.normalizeLanguageCode(track.language)) {
                        // we have a language match or want to know a fallback language
                        val isDescriptive = track.descriptiveAudio or track.characteristics.contains("accessibility", ignoreCase = false)
                        if (allowDescriptive == isDescriptive) {
                            setAudioTrackHelper(track.id.toByte())
                            return
                        }
                        initialTrackIndex = track.id
                        break
                    }
                }
            }
            // A later default track overrides an earlier one.
            if (track.default)
                defaultTrackIndex = track.id
        }

        if (initialTrackIndex >= 0) {
            Timber.w("Could not find exact audio track match based on accessibility preferences, using language matching fallback.")
            setAudioTrackHelper(initialTrackIndex.toByte())
            return
        }

        Timber.e("Could not find matching audio track based on language preference. Using default track.")
        setAudioTrackHelper(defaultTrackIndex.toByte())
    }

    fun selectTextTrackFromParameters() {
        if (textTracks.isEmpty()) {
            Timber.w("Call to set text track before we have a list of text tracks. Possible that asset has no text tracks.")
            return
        }

        val prefLanguages = currentTrackParams.preferredTextLanguages
        // With no text language preference, only a forced track in one of the preferred audio
        // languages is shown; otherwise text is cleared.
        if (prefLanguages.isEmpty()) {
            val languageMatch = textTracks.find {
                it.forced && currentTrackParams.preferredAudioLanguages.any { lang ->
                    lang == Util.normalizeLanguageCode(it.language)
                }
            }
            if (languageMatch != null) {
                setTextTrackHelper(languageMatch.id.toByte())
            } else {
                clearTextTrack()
            }
            return
        }

        var langOnlyMatchId: Int? = null
        val allowSDH = (currentTrackParams.preferredTextRoleFlags and (C.ROLE_FLAG_DESCRIBES_VIDEO or C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0
        for (track in textTracks) {
            // Forced tracks are left out of the language-based pass.
            if (track.forced || prefLanguages.isEmpty()) {
                continue
            }
            for (lang in prefLanguages) {
                if (lang == Util.normalizeLanguageCode(track.language)) {
                    // we have a language match or want to know if we have at least a language match
                    if (track.sdh == allowSDH) {
                        setTextTrackHelper(track.id.toByte())
                        return
                    }
                    langOnlyMatchId = track.id
                    break
                }
            }
        }

        if (langOnlyMatchId != null) {
            Timber.w("Could not find exact text track match based on accessibility preferences, using language matching fallback.")
            setTextTrackHelper(langOnlyMatchId.toByte())
            return
        }

        Timber.i("We couldn't find a language match or a preferred language from the track list, defaulting to no track selected.")
        clearTextTrack()
    }

    fun setAssetAudioTracks(audioTracks: Array<AudioTrack>) {
        // Copied into a new list, so later changes to the array are not seen.
        assetAudioTracks = audioTracks.toList()
    }

    fun setAssetTextTracks(textTracks: Array<TextTrack>) {
        assetTextTracks = textTracks.toList()
    }

    /**
     * currentTrackParams is replaced before the selectors run because they read it. Audio is
     * reselected only when audio languages or role flags change; text also reruns whenever no text
     * language is preferred, so the forced-track check repeats on every call. When
     * isNativeReadyToSetText is false, text selection is skipped but the new parameters are still
     * stored.
     */
    fun setTrackSelectionParameters(parameters: TrackSelectionParameters, isNativeReadyToSetText: Boolean = true) {
        val oldTrackSelectionParams = currentTrackParams
        currentTrackParams = parameters

        if (parameters.preferredAudioMimeTypes != oldTrackSelectionParams.preferredAudioMimeTypes) {
            // The MIME type list is sent in its toString form.
            nativePlayer.nSetPreferredAudioMimeTypes(currentTrackParams.preferredAudioMimeTypes.toString())
        }

        if (currentTrackParams.preferredAudioLanguages != oldTrackSelectionParams.preferredAudioLanguages
            || currentTrackParams.preferredAudioRoleFlags != oldTrackSelectionParams.preferredAudioRoleFlags) {
            selectAudioTrackFromParameters()
        }
        if (currentTrackParams.preferredTextLanguages != oldTrackSelectionParams.preferredTextLanguages
            || currentTrackParams.preferredTextRoleFlags != oldTrackSelectionParams.preferredTextRoleFlags
            || currentTrackParams.preferredTextLanguages.isEmpty()) {
            if (isNativeReadyToSetText) {
                selectTextTrackFromParameters()
            }
        }
    }
}
