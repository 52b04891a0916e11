package com.jalnovo.sdk.media.adapters

import android.os.Looper
import com.jalnovo.sdk.media.NetworkType
import com.jalnovo.sdk.media.qoe.AudioTrackType
import com.jalnovo.sdk.media.qoe.PlaybackMode
import com.jalnovo.sdk.media.qoe.PresentationType
import com.jalnovo.sdk.media.qoe.TimedTextTrackType

/**
 * Base of the SDK's player adapters (the ExoPlayer one extends it). Besides the [PlayerAdapter]
 * contract, an adapter reports the QoS state of what is playing ([qosMetaData]), the listener that
 * posts its QoE events, the looper its player runs on, and the playback mode it was made for.
 */
abstract class AbstractPlayerAdapter : PlayerAdapter {

    /**
     * The QoS state of the current playback, read afresh from the player on each access.
     */
    abstract val qosMetaData: AnalyticsMetadata

    /**
     * The listener that follows the player and posts the playback's QoE events.
     */
    internal abstract val playerListener: BasePlayerListener

    /**
     * The looper the player's callbacks arrive on; samples of the player are read on it.
     */
    abstract val playerApplicationLooper: Looper?

    abstract fun getPlaybackMode(): PlaybackMode?

    /**
     * What a QoE event reports of the playing tracks and stream: the audio and subtitle selection,
     * the bitrates, the presentation type and the network. A value the player doesn't know stays
     * null (the bitrates are -1 when the player reports them unknown).
     */
    class AnalyticsMetadata {
        var audioLanguage: String? = null
        var audioChannels: Int? = null
        var audioName: String? = null
        var audioCodec: String? = null
        var videoCodec: String? = null
        var subtitleLanguage: String? = null
        var subtitleName: String? = null
        var subtitleVisibility: Boolean? = null
        var playhead: Long? = null
        var videoBitrate: Long? = null
        var videoAverageBitrate: Long? = null
        var audioBitrate: Long? = null
        var maxAllowedVideoBitrate: Long? = null
        var currentlyPlayingPresentationType: PresentationType? = null
        var networkType: NetworkType? = null
        var playlistAudioTrackType: AudioTrackType? = null
        var playlistTimedTextTrackType: TimedTextTrackType? = null
        var programBoundaryInfoBlock: String? = null
        var segmentPosition: Long? = null
        var liveLatencyAmount: Long? = null
    }
}
