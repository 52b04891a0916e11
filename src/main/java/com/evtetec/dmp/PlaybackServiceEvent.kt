/*
 * Defines the closed set of event values a playback service reports: state transitions, load
 * information, track, size and position changes, subtitle cues, DRM challenges and device
 * connection changes. Because the base class is sealed, a `when` over an event can be exhaustive
 * without an else branch. Load-related events share the abstract LoadInformationEvent. Each of its
 * subclasses fixes the integer type by default: 0 main playlist, 1 variant playlist, 2 rendition,
 * 5 fragment.
 */
package com.evtetec.dmp

import androidx.media3.common.text.CueGroup

public sealed class PlaybackServiceEvent {
    /**
     * Carries both sides of a transition, so listeners need not keep the previous state; error is
     * nullable and not tied to any particular state here.
     */
    public data class PlaybackServiceStateEvent(
        val oldState: PlaybackServiceState,
        val newState: PlaybackServiceState,
        val error: ErrorInfo?,
    ) : PlaybackServiceEvent()

    /**
     * Lets consumers dispatch on the integer type instead of class checks; rendition and fragment
     * subclasses narrow downloadInfo to non-null.
     */
    public abstract class LoadInformationEvent: PlaybackServiceEvent() {
        public abstract val type: Int
        public abstract val downloadInfo: DownloadInfo?
    }


    public object AudioBecomingNoisyEvent : PlaybackServiceEvent()

    /**
     * Numeric fields default to zero when a value is absent; channels is nullable yet defaults to
     * an empty string.
     */
    public data class VariantPlaylistInfoEvent(
        override val downloadInfo: DownloadInfo?,
        val playheadPosition: Long = 0L,
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0f,
        val channels: String? = "",
        override val type: Int = 1
    ) : LoadInformationEvent()

    public data class MainPlaylistInfoEvent(
        override val downloadInfo: DownloadInfo?,
        val playheadPosition: Long = 0L,
        override val type: Int = 0
    ) : LoadInformationEvent()

    public data class RenditionInfoEvent(
        override val downloadInfo: DownloadInfo,
        val playheadPosition: Long = 0L,
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        override val type: Int = 2
    ) : LoadInformationEvent()

    public data class MediaCapabilitiesEvent(val capabilities: MediaCapabilitiesInfo) : PlaybackServiceEvent()

    public data class CdnSelectionEvent(val cdn: UrlInfo, val fallbackFailList: List<UrlInfo>, val cdns: List<UrlInfo>
    ) : PlaybackServiceEvent()

    public data class ProfileEvent(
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
    ) : PlaybackServiceEvent()

    public data class PositionChangedEvent(val position: Position) : PlaybackServiceEvent()

    public data object CleanupFinishedEvent : PlaybackServiceEvent()

    public data class AudioTrackUpdatedEvent(val lastTrack: AudioTrack?, val currentTrack: AudioTrack?) :
        PlaybackServiceEvent()

    public data class TextTrackUpdatedEvent(val lastTrack: TextTrack?, val currentTrack: TextTrack?) :
        PlaybackServiceEvent()

    public data class VideoSizeEvent(val width: Int, val height: Int) : PlaybackServiceEvent()

    public data class CueEvent(val cueGroup: CueGroup) : PlaybackServiceEvent()

    /**
     * Defaults of -1, an empty string and false apply when no configuration value is supplied.
     */
    public data class PqmConfigurationEvent(val pqmGroupID: Long = -1, val pqmVersion: String = "", val enableRavel: Boolean = false) : PlaybackServiceEvent()

    public data class FragmentInfoEvent(
        override val downloadInfo: DownloadInfo,
        override val type: Int =  5
    ) : LoadInformationEvent()

    /**
     * Generated equals and hashCode compare the array by reference, so two events with identical
     * bytes are unequal unless they share the instance.
     */
    public data class DrmChallengeGenerated(val challenge: ByteArray) : PlaybackServiceEvent()

    public data class HdcpEvent(val lastKnownHdcpLevel: String) : PlaybackServiceEvent()

    public data class HdmiConnectionEvent(val isPlugged: Boolean) : PlaybackServiceEvent()
}
