/*
 * Defines the closed set of events a playback service can emit, with each subclass carrying the
 * payload for one kind of change. The kinds covered are state transitions, position, CDN choice,
 * download statistics, quality configuration, track switches, video size, cues, HDCP, HDMI and
 * media capabilities. Because the base class is sealed and every subclass is declared here, a
 * consumer's `when` over an event can be exhaustive without an else branch. Signals without a
 * payload are data objects, so each has one shared instance. The four download-info classes share
 * a `type` field whose default differs per class.
 */
package com.evtetec.dmp.rust

import androidx.media3.common.text.CueGroup

/**
 * Adding a subclass makes every exhaustive `when` over this type fail to compile until it handles
 * the new case.
 */
sealed class MediaXPlaybackServiceEvent {

    // State changes
    data class MediaXPlaybackServiceStateEvent(
        val oldState: MediaXPlaybackServiceState,
        val newState: MediaXPlaybackServiceState,
        val error: MediaXErrorInfo?
    ) :
        MediaXPlaybackServiceEvent()

    // Position changes
    data class MediaXPositionChangedEvent(val position: MediaXPosition) :
        MediaXPlaybackServiceEvent()

    /**
     * This and the next event carry no data, so receivers react only to their arrival and match
     * the single instance with `is` or `==`.
     */
    data object MediaXAudioBecomingNoisyEvent : MediaXPlaybackServiceEvent()
    data object MediaXCleanupFinishedEvent : MediaXPlaybackServiceEvent()

    // Cdn selection
    data class MediaXCdnSelectionEvent(
        val cdn: MediaXUrlInfo,
        val fallbackFailList: List<MediaXUrlInfo>,
        val cdns: List<MediaXUrlInfo>
    ) : MediaXPlaybackServiceEvent()

    // Download info
    data class MediaXMainPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0,
        val type: Int = 0
    ) : MediaXPlaybackServiceEvent()

    /**
     * Unlike the rendition and fragment events, downloadInfo may be null here. channels is
     * nullable even though it defaults to an empty string. type defaults to 1, against 0 for the
     * main playlist event.
     */
    data class MediaXVariantPlaylistInfoEvent(
        val downloadInfo: MediaXDownloadInfo?,
        val playheadPosition: Long = 0,
        val profilePeakBitrate: Int = 0,
        val averageBandwidth: Int = 0,
        val bandwidth: Int = 0,
        val height: Int = 0,
        val width: Int = 0,
        val frameRate: Float = 0f,
        val channels: String? = "",
        val type: Int = 1
    ) : MediaXPlaybackServiceEvent()

    /**
     * downloadInfo is required here, the text fields default to empty strings rather than null,
     * and type defaults to 2.
     */
    data class MediaXRenditionInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val playheadPosition: Long = 0,
        val trackName: String = "",
        val trackType: String = "",
        val language: String = "",
        val type: Int = 2
    ) : MediaXPlaybackServiceEvent()

    /**
     * Holds no playhead position, only the download data and a type that defaults to 5. The class
     * does not fix that value, so a caller passing another type overrides it.
     */
    data class MediaXFragmentInfoEvent(
        val downloadInfo: MediaXDownloadInfo,
        val type: Int = 5
    ) : MediaXPlaybackServiceEvent()

    // Pqm
    data class MediaXPqmConfigurationEvent(
        val pqmGroupID: Long = -1,
        val pqmVersion: String = "",
        val enableRavel: Boolean = false
    ) : MediaXPlaybackServiceEvent()

    // Profile
    data class MediaXProfileEvent(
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
    ) : MediaXPlaybackServiceEvent()

    // Drm
    data class MediaXDrmChallengeGenerated(val challenge: ByteArray) : MediaXPlaybackServiceEvent()

    // Text tracks
    data class MediaXTextTrackUpdatedEvent(
        val lastTrack: MediaXTextTrack?,
        val currentTrack: MediaXTextTrack?
    ) :
        MediaXPlaybackServiceEvent()

    // Audio tracks
    data class MediaXAudioTrackUpdatedEvent(
        val lastTrack: MediaXAudioTrack?,
        val currentTrack: MediaXAudioTrack?
    ) :
        MediaXPlaybackServiceEvent()

    // Video size
    data class MediaXVideoSizeEvent(val width: Int, val height: Int) : MediaXPlaybackServiceEvent()

    // Cues
    data class MediaXCueEvent(val cueGroup: CueGroup) :
        MediaXPlaybackServiceEvent()

    // HDCP
    data class MediaXHdcpEvent(val lastKnownHdcpLevel: String) : MediaXPlaybackServiceEvent()

    // HDMI
    data class MediaXHdmiConnectionEvent(val isPlugged: Boolean) : MediaXPlaybackServiceEvent()

    // Media Capabilities
    data class MediaXMediaCapabilitiesEvent(val capabilities: MediaXMediaCapabilitiesInfo) : MediaXPlaybackServiceEvent()
}
