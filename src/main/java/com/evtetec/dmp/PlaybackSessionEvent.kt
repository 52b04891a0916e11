package com.evtetec.dmp

import androidx.media3.common.Format
import androidx.media3.common.Metadata
import androidx.media3.common.text.CueGroup
import com.jalnovo.sdk.media.MediaItem
import kotlin.math.max

/**
 * Event detailing the details of a PlaybackSession (position, data usage, errors, etc)
 */
sealed class PlaybackSessionEvent {

    //region Lifecycle Events

    /**
     * Event for when an item begins loading into a PlaybackSession.
     */
    data class MediaItemEvent(
        /** MediaItem associated with the current event */
        val mediaItem: MediaItem
    ) : PlaybackSessionEvent()

    /**
     * Event for when the first frame has been rendered
     */
    data object FirstFrameRenderedEvent : PlaybackSessionEvent()

    /**
     * Event for media preferences being applied to the player
     */
    data object MediaPreferencesAppliedEvent : PlaybackSessionEvent()

    /**
     * Event for full cleanup of PlaybackSession
     */
    data object CleanupFinishedEvent : PlaybackSessionEvent()

    /**
     * Event for when state of the PlaybackSession has changed
     */
    data class PlaybackSessionStateChangedEvent(
        /** New player state */
        val newState: PlaybackSessionState,
        /** Error associated with recent state change */
        val error: ErrorInfo? = null
    ) : PlaybackSessionEvent()

    /**
     * Event for drmChallenge callback. Passes along the drm challenge data
     */
    data class DrmChallengeGenerated(
        /** DRM challenge data */
        val challenge: ByteArray
    ) : PlaybackSessionEvent() {

        /**
         * Hashes the array's bytes rather than its identity, so two challenges with the same bytes
         * give the same hash code.
         */
        override fun hashCode(): Int {
            return challenge.contentHashCode()
        }

        /**
         * The generated toString would print the array's identity, so this override prints its
         * contents instead.
         */
        override fun toString(): String {
            // Prints the bytes themselves, since an array's default string form only shows its
            // type and identity.
            return "DrmChallengeGenerated(challenge=${challenge.contentToString()})"
        }
    }
    //endregion

    //region SCRUBBER Data Events

    /**
     * Event for updating position of a content for MediaSources or updating position of a live program
     */
    data class PositionChangedEvent(
        /** Position metadata info*/
        val position: Position
    ) : PlaybackSessionEvent()

    /**
     * Event for updating current available timeline
     */
    data class TimelineProgressEvent(
        /** Timeline metadata info*/
        val timeline: TimelineInfo
    ) : PlaybackSessionEvent()

    /**
     * Event for when a program marker is reached
     */
    class MarkerReachedEvent(
        /** Marker data*/
        val marker: MarkerInfo
    ) : PlaybackSessionEvent()

    /**
     * Event for when markers have changed
     */
    class MarkersChangedEvent(
        /** Marker data*/
        val markers: List<MarkerInfo>
    ) : PlaybackSessionEvent()

    /**
     * Event for when recording state has changed
     */
    data class RecordingChangedEvent(
        /** Indicator if recording */
        val isRecording: Boolean
    ) : PlaybackSessionEvent()
    //endregion

    //region Volume Events

    /**
     * Event for when device volume has change
     */
    data class VolumeEvent(
        /** Volume values */
        val volume: Float
    ) : PlaybackSessionEvent()

    //endregion

    //region HDMI Events

    /**
     * Event for when the HDMI connection state has changed.
     */
    data class HdmiConnectionEvent(
        /** Indicates if HDMI is plugged in */
        val isPlugged: Boolean
    ) : PlaybackSessionEvent()

    //endregion

    //region Program Events

    /**
     * Events related to programs
     */
    abstract class ProgramEvent(
        /** Program info pertaining to the event */
        val program: ProgramInfo
    ) : PlaybackSessionEvent()

    /**
     * Program has started
     */
    class ProgramStartedEvent(program: ProgramInfo) : ProgramEvent(program)

    /**
     * Program is ending
     */
    class ProgramEndedEvent(program: ProgramInfo) : ProgramEvent(program)

    /**
     * Program has been authorized
     */
    class ProgramAuthorizeEvent(program: ProgramInfo) : ProgramEvent(program)

    /**
     * Program has updated data available
     */
    class ProgramProgressEvent(program: ProgramInfo) : ProgramEvent(program)

    /**
     * This carries no data. Listeners learn only that the program list changed and must read it
     * elsewhere.
     */
    data object ProgramsChangedEvent : PlaybackSessionEvent()
    //endregion

    //region TimedMetadata events

    data class MetadataEvent(
        val metadata: Metadata
    ) : PlaybackSessionEvent()

    /**
     * Base event for timed metadata
     */
    abstract class TimedMetadataEvent(
        /** Metadata */
        val metadata: TimedMetadataInfo
    ) : PlaybackSessionEvent()

    /**
     * Events for changes related to a break (ad-break)
     */
    interface BreakableEvent

    /**
     * Break Events
     */
    abstract class BreakEvent(
        /** Break info pertaining to the event */
        open val breakInfo: BreakInfo,
        /** Context Playhead for the break event */
        open val contextPlayheadPosition: Long
    ) : PlaybackSessionEvent(),
        BreakableEvent

    /**
     * Event for changes related to a break sequence (ad-pod)
     */
    abstract class BreakContentSequenceEvent(
        open val breakContentSequence: BreakContentSequenceInfo
    ) : PlaybackSessionEvent(),
        BreakableEvent

    /**
     * Event for changes related to a break content (ad)
     */
    abstract class BreakContentEvent(
        open val breakContent: BreakContentInfo
    ) : PlaybackSessionEvent(),
        BreakableEvent

    /**
     * Redeclaring the base properties as overrides puts them in the primary constructor. That way
     * equals, hashCode, copy and toString include the break info and playhead.
     */
    data class BreakStartedEvent(
        override val breakInfo: BreakInfo,
        override val contextPlayheadPosition: Long,
    ) : BreakEvent(breakInfo, contextPlayheadPosition)

    /**
     * The sequence info is overridden here so the data class members compare it.
     */
    data class BreakContentSequenceStartedEvent(
        override val breakContentSequence: BreakContentSequenceInfo,
    ) : BreakContentSequenceEvent(breakContentSequence)

    /**
     * The content info is overridden here so the data class members compare it.
     */
    data class BreakContentStartedEvent(
        override val breakContent: BreakContentInfo,
    ) : BreakContentEvent(breakContent)

    /**
     * The break info and playhead are overridden so equality and copy cover them.
     */
    data class BreakProgressEvent(
        override val breakInfo: BreakInfo,
        override val contextPlayheadPosition: Long,
    ) : BreakEvent(breakInfo, contextPlayheadPosition) {

        /**
         * Remaining time is the sequence duration minus the playhead, never below zero. A null
         * duration counts as 0, so it yields 0. For example, 30000 ms with the playhead at 12000
         * gives 18000. A playhead past the end, such as 35000, gives 0 instead of -5000.
         */
        fun timeRemainingMs(breakContentSequenceDuration: Long?): Long =
            max(0L, (breakContentSequenceDuration ?: 0L) - contextPlayheadPosition)
    }

    /**
     * The content info is overridden here so equality covers the ended content.
     */
    data class BreakContentEndedEvent(
        override val breakContent: BreakContentInfo,
    ) : BreakContentEvent(breakContent)

    /**
     * The sequence info is overridden here so equality covers the ended sequence.
     */
    data class BreakContentSequenceEndedEvent(
        override val breakContentSequence: BreakContentSequenceInfo,
    ) : BreakContentSequenceEvent(breakContentSequence)

    /**
     * The break info and playhead are overridden so equality and copy cover them.
     */
    data class BreakEndedEvent(
        override val breakInfo: BreakInfo,
        override val contextPlayheadPosition: Long,
    ) : BreakEvent(breakInfo, contextPlayheadPosition)

    /**
     * This implements BreakableEvent so a listener filtering on that interface also receives
     * changes to the break list, even though it carries no break data.
     */
    data object BreaksChangedEvent : PlaybackSessionEvent(), BreakableEvent

    /**
     * Base event for load info
     */
    abstract class LoadInformationEvent : PlaybackSessionEvent() {
        /**
         * This is nullable in the base. RenditionInfoEvent and FragmentInfoEvent narrow it to
         * non-null, while the playlist events may carry null.
         */
        abstract val downloadInfo: DownloadInfo?

        /** PlaylistType */
        abstract val type: Int
    }

    /**
     * Info for playlist download event
     */
    data class MainPlaylistInfoEvent(
        override val downloadInfo: DownloadInfo?,
        val playheadPosition: Long = 0, // in ms
        override val type: Int = 0
    ) : LoadInformationEvent()

    /**
     * Info for playlist download event
     */
    data class VariantPlaylistInfoEvent(
        override val downloadInfo: DownloadInfo?,
        val playheadPosition: Long = 0, // in ms
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0.0f,
        val channels: String? = "",
        override val type: Int = 1
    ) : LoadInformationEvent()

    /**
     * Info for playlist download event
     */
    data class RenditionInfoEvent(
        override val downloadInfo: DownloadInfo,
        val playheadPosition: Long = 0, // in ms
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        override val type: Int = 2
    ) : LoadInformationEvent()

    /**
     * Info for playlist download event
     */
    data class FragmentInfoEvent(
        override val downloadInfo: DownloadInfo,
        override val type: Int = 5
    ) : LoadInformationEvent()

    /**
     * Event containing information about loading profiles
     */
    data class ProfileEvent(
        val height: Int = 0,
        val width: Int = 0,
        val averageBitrate: Int = 0,
        val peakBitrate: Int = 0,
        val frameRate: Float = 0f,
        val isMain: Boolean = false,
        val audioCodec: String = "",
        val videoCodec: String = "",
        val videoRange: String = "",
        val channels: String = ""
    ) : PlaybackSessionEvent()
    //endregion

    //region SubtitleTrack Events
    /** SubtitleTrack annotated cues object */
    data class CueEvent(
        val cueGroup: CueGroup
    ) : PlaybackSessionEvent() {
        // This replaces the generated toString so that whole cue groups are not dumped.
        override fun toString(): String {
            // Only the first cue's text is shown, to keep log lines short. An empty cue group
            // prints "CueEvent(null)".
            return "CueEvent(${cueGroup.cues.firstOrNull()?.text})"
        }
    }

    /** Event for when the current AudioTrack has been updated, includes the last AudioTrack for reference. */
    data class AudioTrackUpdatedEvent(val lastTrack: AudioTrack?, val currentTrack: AudioTrack?) : PlaybackSessionEvent()

    /** Event for when the current TextTrack has been updated, includes the last TextTrack for reference. */
    data class TextTrackUpdatedEvent(val lastTrack: TextTrack?, val currentTrack: TextTrack?) : PlaybackSessionEvent()
    //endregion

    //region Other events

    /** Event for the current input format. */
    data class VideoInputFormatChangedEvent(val format: Format) : PlaybackSessionEvent()

    /** Event for the selected CDN, with the CDNs that failed and all available CDNs. */
    data class CdnSelectionEvent(
        val cdn: UrlInfo,
        val fallbackFailList: List<UrlInfo>,
        val cdns: List<UrlInfo>
    ) : PlaybackSessionEvent()

    /**
     * Info for Nielsen ID3 Frames
     */
    data class NielsenId3FrameEvent(
        val frame: NielsenId3FrameInfo
    ) : TimedMetadataEvent(frame)

    /**
     * Configuration event for PQM.
     */
    data class PqmConfigurationEvent(
        val pqmGroupID: Long = -1L,
        val pqmVersion: String = "",
        val enableRavel: Boolean = false
    ) : PlaybackSessionEvent()

    /**
     * Event for media ad rules changed
     */
    data class MediaAdRulesChangedEvent(
        val mediaAdRules: PlaybackSession.MediaAdRules
    ) : PlaybackSessionEvent()

    //region Internal Events
    sealed class InternalPlaybackSessionEvent : PlaybackSessionEvent() {
        /**
         * This is a plain object, not a data object, so its toString is the default class name
         * with a hash. Equality is still by the single instance.
         */
        object SeekEvent : InternalPlaybackSessionEvent()
        /**
         * Like SeekEvent, this is a plain singleton object and carries no payload.
         */
        object SeekToLiveEvent : InternalPlaybackSessionEvent()

        /**
         * Asks the app logger to record a non-fatal error; [attributes] are built only when logged.
         */
        data class LogNonFatalErrorEvent(
            val message: String,
            val exception: Throwable? = null,
            val errorInfo: ErrorInfo? = null,
            val attributes: (() -> Map<String, String>)? = null,
        ) : InternalPlaybackSessionEvent()

        /**
         * Adds attributes to every later log of the session; a key given again replaces the older value.
         */
        data class UpdateLogAttributes(val attributes: Map<String, String>) : InternalPlaybackSessionEvent()
    }
    //endregion

    data class VideoSizeEvent(val width: Int, val height: Int) : PlaybackSessionEvent() {
        /**
         * Float division by a zero height would give Infinity or NaN, so a zero height returns 0f.
         * For example, 1920x1080 gives about 1.78.
         */
        fun aspectRatio(): Float = when (height) {
            0 -> 0f
            else -> width.toFloat() / height
        }
    }
    //endregion
}
