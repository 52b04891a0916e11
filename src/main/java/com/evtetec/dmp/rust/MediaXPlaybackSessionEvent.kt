/*
 * Defines the closed set of events a playback session reports, with each subtype carrying its
 * payload as read-only properties. Because the base class is sealed, a `when` over an event can be
 * exhaustive without an else branch. Adding a subtype makes any such expression fail to compile
 * until it handles the new case. Events without a payload are data objects, so each one is a
 * single instance.
 */
package com.evtetec.dmp.rust

import androidx.media3.common.text.CueGroup

sealed class MediaXPlaybackSessionEvent {
    /**
     * error defaults to null, so a state change built with only newState carries no error
     * information.
     */
    data class MediaXPlaybackSessionStateChangedEvent(val newState: MediaXPlaybackSessionState, val error: MediaXErrorInfo? = null) : MediaXPlaybackSessionEvent()

    data class MediaXPositionChangedEvent(val position: MediaXPosition) : MediaXPlaybackSessionEvent()

    data object MediaXMediaPreferencesAppliedEvent : MediaXPlaybackSessionEvent()

    data class MediaXCueEvent(val cueGroup: CueGroup) : MediaXPlaybackSessionEvent()
    /**
     * No range is enforced here, so zero or negative sizes pass through unchanged.
     */
    data class MediaXVideoSizeEvent(val width: Int, val height: Int) : MediaXPlaybackSessionEvent()
    data object MediaXCleanupFinishedEvent : MediaXPlaybackSessionEvent()

    /**
     * Called when [lastTrack] is deselected and [currentTrack] is selected.
     */
    data class MediaXAudioTrackUpdatedEvent(val lastTrack: MediaXAudioTrack?, val currentTrack: MediaXAudioTrack?) : MediaXPlaybackSessionEvent()

    /**
     * Called when [lastTrack] is deselected and [currentTrack] is selected.
     */
    data class MediaXTextTrackUpdatedEvent(val lastTrack: MediaXTextTrack?, val currentTrack: MediaXTextTrack?) : MediaXPlaybackSessionEvent()

    /**
     * This event only signals that breaks changed and carries none of the break data itself.
     */
    data object MediaXBreaksChangedEvent : MediaXPlaybackSessionEvent()

    /**
     * Called when a break starts
     */
    data class MediaXBreakStartedEvent(val breakInfo: MediaXBreakInfo, val contextPlayheadPosition: Long) : MediaXPlaybackSessionEvent()

    /**
     * Called when a break ends
     */
    data class MediaXBreakEndedEvent(val breakInfo: MediaXBreakInfo, val contextPlayheadPosition: Long) : MediaXPlaybackSessionEvent()

    /**
     * This has the same shape as the started and ended events, so one break can appear in all
     * three, told apart only by subtype and contextPlayheadPosition.
     */
    data class MediaXBreakProgressEvent(val breakInfo: MediaXBreakInfo, val contextPlayheadPosition: Long) : MediaXPlaybackSessionEvent()
    data class MediaXTimelineProgressEvent(val timeline: MediaXTimelineInfo) : MediaXPlaybackSessionEvent()
    /**
     * Every property has a default of zero, false or an empty string, so a value left out reads as
     * that default rather than null.
     */
    data class MediaXProfileEvent(
        val height: Int = 0,
        val width: Int = 0,
        val averageBitrate: Int = 0,
        val peakBitrate: Int = 0,
        val frameRate: Float = 0.0f,
        val isMain: Boolean = false,
        val audioCodec: String = "",
        val videoCodec: String = "",
        val videoRange: String = "",
        val channels: String = ""
    ) : MediaXPlaybackSessionEvent()

    /**
     * This and the next three events default type to 0, 1, 2 and 5 in turn. Only this event and
     * the variant event accept a null downloadInfo.
     */
    data class MediaXMainPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0L,
        val type: Int = 0,
    ) : MediaXPlaybackSessionEvent()

    /**
     * channels is nullable but defaults to an empty string, so it is null only when a caller
     * passes null explicitly.
     */
    data class MediaXVariantPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0L,
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0.0f,
        val channels: String? = "",
        val type: Int = 1,
    ) : MediaXPlaybackSessionEvent()

    data class MediaXRenditionInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val playheadPosition: Long = 0L,
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        val type: Int = 2,
    ) : MediaXPlaybackSessionEvent()

    data class MediaXFragmentInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val type: Int = 5,
    ) : MediaXPlaybackSessionEvent()

    data class MediaXPqmConfigurationEvent(
        val pqmGroupID: Long = -1,
        val pqmVersion: String = "",
        val enableRavel: Boolean = false,
    ) : MediaXPlaybackSessionEvent()

    /**
     * Nothing here requires cdn to appear in cdns, or keeps either list free of duplicates.
     */
    data class MediaXCdnSelectionEvent(
        val cdn: MediaXUrlInfo,
        val fallbackFailList: List<MediaXUrlInfo>,
        val cdns: List<MediaXUrlInfo>,
    ) : MediaXPlaybackSessionEvent()

    data class MediaXNielsenId3FrameEvent(
        val frame: MediaXNielsenId3FrameInfo
    ) : MediaXPlaybackSessionEvent()

    /**
     * The generated equals and hashCode compare challenge by array reference, so two events
     * holding equal bytes in different arrays are not equal.
     */
    data class MediaXDrmChallengeGenerated(val challenge: ByteArray) : MediaXPlaybackSessionEvent()

    /**
     * These four events form start and end pairs, one pair for a single break content item and one
     * for a sequence, each carrying only that item's or sequence's info object.
     */
    data class MediaXBreakContentEndedEvent(val breakContent: MediaXBreakContentInfo) : MediaXPlaybackSessionEvent()
    data class MediaXBreakContentSequenceEndedEvent(val breakContentSequence: MediaXBreakContentSequenceInfo) : MediaXPlaybackSessionEvent()
    data class MediaXBreakContentSequenceStartedEvent(val breakContentSequence: MediaXBreakContentSequenceInfo) : MediaXPlaybackSessionEvent()
    data class MediaXBreakContentStartedEvent(val breakContent: MediaXBreakContentInfo) : MediaXPlaybackSessionEvent()
}
