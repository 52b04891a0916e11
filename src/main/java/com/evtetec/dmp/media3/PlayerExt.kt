/*
 * Extension helpers connect a Media3 player to this SDK's types. They read clamped positions,
 * buffered duration, the selected text format and the HLS window start time, and turn preference
 * objects into Media3 role-flag bitmasks. The track-selection helpers cast the ExoPlayer's
 * trackSelector to DmpTrackSelector before handing it preferences or filtering parameters, so they
 * need a player built with that selector. mediaAvailabilityInfo walks the current track groups
 * once and sorts each non-forced format into video, audio or text results. Most helpers take a
 * nullable receiver and then return zero, null or empty results.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist
import com.evtetec.dmp.AudioAvailabilityInfo
import com.evtetec.dmp.AudioLanguageInfo
import com.evtetec.dmp.AudioPreferencesInfo
import com.evtetec.dmp.MediaAvailabilityInfo
import com.evtetec.dmp.MediaPreferencesInfo
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.TimedTextAvailabilityInfo
import com.evtetec.dmp.TimedTextLanguageInfo
import com.evtetec.dmp.TimedTextPreferencesInfo
import com.evtetec.dmp.VideoAvailabilityInfo
import com.evtetec.dmp.AudioFormat
import com.evtetec.dmp.VideoFormat
import com.evtetec.dmp.internal.pcs.PcsResponse

/**
 * Reads startTimeUs from the current HLS media playlist and converts microseconds to milliseconds.
 * A null player, a non-HLS manifest or a missing media playlist all give 0.
 */
fun Player?.currentWindowStartTimeMs(): Long {
    val manifest = this?.currentManifest as? HlsManifest
    val mediaPlaylist = manifest?.mediaPlaylist
    val startTimeUs = mediaPlaylist?.startTimeUs ?: 0L
    return Util.usToMs(startTimeUs)
}

/**
 * The position is capped at duration. For example, a position of 10_050 with a duration of 10_000
 * gives 10_000. When the duration is TIME_UNSET there is no bound, so the raw position is
 * returned.
 */
val Player.cappedCurrentPosition: Long
    get() {
        if (duration == C.TIME_UNSET) return currentPosition
        return currentPosition.coerceAtMost(duration)
    }

/**
 * Only track 0 of the first selected text group is used, and other tracks in that group are
 * ignored. The result is null when no text group is selected.
 */
val Player.selectedTextTrackFormat: Format?
    get() = currentTracks.groups
        .filter { it.isSelected && it.type == C.TRACK_TYPE_TEXT }
        .map { it.getTrackFormat(0) }
        .firstOrNull()

/**
 * A negative buffered duration is clamped to 0, so null means only that the player itself is null.
 */
fun Player?.totalBufferedDurationOrNull(): Long? =
    this?.run { totalBufferedDuration.coerceAtLeast(0) }

fun Player?.totalBufferedDurationOrDefault(): Long =
    totalBufferedDurationOrNull() ?: 0

val Player.isPlayingInsertion: Boolean
    get() = isPlayingAd

// Returns the first variant of the multivariant playlist that matches [predicate], or null.
fun HlsManifest?.findVariant(predicate: (HlsMultivariantPlaylist.Variant) -> Boolean): HlsMultivariantPlaylist.Variant? {
    return this?.multivariantPlaylist?.variants?.firstOrNull(predicate)
}

/**
 * A fresh Timeline.Window is filled for the given index, or for the current media item index when
 * none is given. The index is passed to getWindow without a range check.
 */
fun Player.getWindow(index: Int? = null) = currentTimeline.getWindow(
    /* windowIndex = */
    index ?: currentMediaItemIndex,
    /* window = */
    Timeline.Window()
)

/**
 * Returns the describes-music-and-sound flag when that preference is set, and 0 otherwise.
 */
fun TimedTextPreferencesInfo.roleFlags(): Int {
    return when {
        preferDescribesMusicAndSound -> C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND
        else -> 0
    }
}

// Copies preferences to ExoPlayer.
fun ExoPlayer.applyMediaPreferences(preferences: MediaPreferencesInfo) {
    (trackSelector as DmpTrackSelector).applyMediaPreferences(preferences, this)
}

/**
 * ORs in one role flag for each set preference. Both set gives both bits, and neither set gives 0.
 */
fun AudioPreferencesInfo.roleFlags(): Int {
    var roleFlags = 0
    if (preferDescribesVideo) {
        roleFlags = roleFlags or C.ROLE_FLAG_DESCRIBES_VIDEO
    }
    if (preferDialogueEnhancement) {
        roleFlags = roleFlags or C.ROLE_FLAG_ENHANCED_DIALOG_INTELLIGIBILITY
    }
    return roleFlags
}

// Builds a MediaAvailabilityInfo summarizing the available non-forced tracks of the [Player].
fun Player?.mediaAvailabilityInfo(): MediaAvailabilityInfo {
    // LinkedHashMap keyed by label keeps audio entries in first-seen order, and a replaced entry
    // keeps its original slot.
    val audioLanguages: MutableMap<String, AudioLanguageInfo> = LinkedHashMap()
    val captionLanguages = mutableListOf<TimedTextLanguageInfo>()

    val videoResolutions = mutableListOf<VideoFormat>()
    // The set drops audio formats that compare equal, so several tracks with the same codec yield
    // one entry.
    val audioCodecs = mutableSetOf<AudioFormat>()
    // A null player leaves every list empty.
    val tracks = this?.currentTracks
    tracks?.groups?.listIterator()?.forEach { group ->
        for (i in 0 until group.length) {
            val format = group.getTrackFormat(i)
            // Forced tracks are skipped for every track type.
            if (!format.isForced()) {
                when (format.trackType()) {
                    C.TRACK_TYPE_AUDIO -> {
                        AudioLanguageInfo(
                            name = format.label.orEmpty(),
                            language = format.language.orEmpty(),
                            hasDescribesVideo = format.isDescriptive(),
                            hasDialogueEnhancement = format.isDialogEnhanced(),
                            selected = group.isTrackSelected(i),
                            formats = emptyList()
                        ).let {
                            // A selected track replaces a different entry with the same name
                            val available = audioLanguages.getOrPut(it.name) { it }
                            // getOrPut stores the first entry seen for a label. A later selected
                            // entry that differs replaces it. For example, an unselected "English"
                            // followed by a selected "English" keeps the selected one. A later
                            // unselected entry never replaces anything.
                            if (available != it && it.selected) {
                                audioLanguages[it.name] = it
                            }
                        }
                        // The codec is collected even when the language entry was dropped as a
                        // duplicate label.
                        audioCodecs.add(format.resolveAudioFormat())
                    }

                    C.TRACK_TYPE_TEXT -> {
                        // Text entries are not deduplicated, so each non-forced text track adds
                        // one entry.
                        captionLanguages.add(
                            TimedTextLanguageInfo(
                                name = format.label.orEmpty(),
                                language = format.language.orEmpty(),
                                selected = group.isTrackSelected(i),
                                hasDescribesMusicAndSound = format.isDescriptive(),
                            )
                        )
                    }

                    // Video formats go into a list, so duplicate formats are kept.
                    C.TRACK_TYPE_VIDEO -> videoResolutions.add(format.resolveVideoFormat())
                    else -> Unit // ignore
                }
            }
        }
    }
    return MediaAvailabilityInfo(
        VideoAvailabilityInfo(formats = videoResolutions),
        AudioAvailabilityInfo(
            languages = audioLanguages.values.toList(),
            formats = audioCodecs.toList()
        ),
        TimedTextAvailabilityInfo(languages = captionLanguages)
    )
}

/**
 * Merges caller parameters with PCS playback defaults before passing them to DmpTrackSelector.
 */
fun ExoPlayer.configureTrackSelector(
    trackFilteringParameters: PlaybackSession.TrackFilteringParameters?,
    pcsResponse: PcsResponse,
) {
    // The suppression lists come only from the caller and stay null when no parameters are given.
    val audioLanguageSuppressionList = trackFilteringParameters?.audioLanguageSuppressionList
    val textLanguageSuppressionList = trackFilteringParameters?.textLanguageSuppressionList
    // For forceAtmosSupport, allowAtmos and maxVideoFrameRate, a non-null caller value wins and
    // the PCS value fills in otherwise. With null parameters, all three come from PCS.
    val forceAtmosSupport = trackFilteringParameters?.forceAtmosSupport
        ?: pcsResponse.playback.forceAtmosSupport
    val allowAtmos = trackFilteringParameters?.allowAtmos
        ?: pcsResponse.playback.allowAtmos
    val maxVideoFrameRate = trackFilteringParameters?.maxVideoFrameRate
        ?: pcsResponse.playback.maxVideoFrameRate

    val apiTrackFilteringParameters = PlaybackSession.TrackFilteringParameters(
        audioLanguageSuppressionList = audioLanguageSuppressionList,
        textLanguageSuppressionList = textLanguageSuppressionList,
        maxVideoFrameRate = maxVideoFrameRate,
        forceAtmosSupport = forceAtmosSupport,
        allowAtmos = allowAtmos,
    )

    (trackSelector as DmpTrackSelector).applyPlaybackConfigurationParameters(apiTrackFilteringParameters)
}

fun Player?.setLoopVideo(value: Boolean) {
    // true repeats the current item, and false turns repeat off. A null player makes this a no-op.
    this?.repeatMode = if (value) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF
}
