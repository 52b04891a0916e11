package com.fentatia.player

import android.graphics.Point
import android.net.Uri
import android.view.View

import androidx.media3.common.AudioAttributes
import androidx.media3.common.Format
import androidx.media3.common.MediaItem

import com.fentatia.player.ads.SeekInterferer
import com.fentatia.player.cdn.CDNFallbackHandler
import com.fentatia.player.delegates.debug.DecoderCounters
import com.fentatia.player.delegates.debug.HlsPlaylistType
import com.fentatia.player.player.PlaybackDeviceInfo
import com.fentatia.player.simid.SIMIDPassthruProvider
import com.fentatia.player.tracks.Track
import com.fentatia.player.tracks.TrackList

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

interface VideoPlayer {
    val videoFormat: Format?
    val audioFormat: Format?
    val subtitleFormat: Format?
    val trackList: TrackList
    val videoBufferCount: Int
    val audioBufferCount: Int
    val playbackRate: Int
    val bitrateEstimate: Long
    val targetBufferSize: Int?
    var speed: Float
    val preferredAudioLanguage: String?
    val selectedAudioLanguage: String?
    val preferredSubtitleLanguage: String?
    val selectedSubtitleLanguage: String?
    val playerVolume: Float
    val playerVersion: String
    val playerName: String
    /**
     * Empty by default for players that do not report a video range.
     */
    val videoRange: String
        get() = ""
    /**
     * Deprecated ad getters, deviceVolume, adDuration and adBufferedPosition return -1 by default,
     * meaning not available.
     */
    val currentWindowIndex: Int
    val currentMediaItemIndex: Int?
    val contentPosition: Long
    val livePosition: Long
    val contentPositionInManifest: Long
    val livePositionInManifest: Long
    val playerEvents: PlayerEvents
    val totalBufferedDuration: Long
    val contentBufferedPosition: Long
    val videoDecoderCounters: DecoderCounters?
    val audioDecoderCounters: DecoderCounters?
    val totalBytesAllocated: Int?
    val droppedVideoDecodeBuffers: Int
    val droppedAudioDecodeBuffers: Int
    val frameRate: Double
    val playlistType: HlsPlaylistType?
    @Deprecated("Deprecated")
    val currentAdIndexInAdGroup: Int
        get() = -1
    @Deprecated("Deprecated")
    val currentAdGroupIndex: Int
        get() = -1

    val contentStartDate: Long
    val manifestStartDateMs: Long
    val historicalBitrate: Long?
    val downloadingBitrate: Long?
    val bitrateOverBuffer: Long?
    val selectedAudioMimeType: String?
    val preferredAudioMimeType: String?
    val deviceVolume: Int
        get() = -1
    val contentDuration: Long
    val isCurrentMediaItemDynamic: Boolean?

    fun hasDecoderType(type: String): Boolean? = null

    /**
     * @return playback device information. Returns null by default. Player
     * implementations should override to provide the playback device information.
     */
    @Deprecated("Deprecated")
    val playbackDeviceInfo: PlaybackDeviceInfo?
        get() = null

    /**
     * @return dimensions of the video. returns null by default, concrete implementations
     * should override this to provide this information.
     */
    @Deprecated("Deprecated")
    val videoDimensions: Point?
        get() = null
    /**
     * Players override the getters that return null by default when they can supply the value.
     */
    val isDone: Boolean
    val isPlaying: Boolean

    /**
     * @return ad playhead position
     */
    val adPosition: Long
    val isInPreTune: Boolean
    fun isSeeking(): Boolean {
        return false
    }

    fun shouldAutoplay(): Boolean
    fun isPrepared(): Boolean
    val isPaused: Boolean
    val isBuffering: Boolean
    fun isPlayingAd(): Boolean
    val isLive: Boolean

    fun playWhenReady(): Boolean

    val bookmarkPosition: Long

    /**
     * @return -1 by default.
     */
    @Deprecated("Deprecated")
    val adDuration: Long
        get() = -1

    /**
     * @return -1 by default.
     */
    @Deprecated("Deprecated")
    val adBufferedPosition: Long
        get() = -1
    val isAtLivePosition: Boolean
    fun getSimidProvider(): SIMIDPassthruProvider

    @Deprecated("Deprecated")
    fun preSeek(timeInMilliseconds: Long)

    fun setPlayerVolume(volume: Float)
    fun setPlaybackRate(playbackRate: Float)
    fun restrictPlaybackQualityHD()
    fun revertPlaybackQualityRestrictions()
    var isClosedCaptionsEnabled: Boolean
    fun setAutoplay(playWhenReady: Boolean)

    fun pause(): Boolean
    fun play()

    fun restart()

    fun livePreSeek(time: DateTime?)

    /**
     * Check if the current position is within [thresholdMs] of the live position.
     */
    fun isAtLivePosition(thresholdMs: Long): Boolean

    /** @param preferredAudioLanguage Preferred audio language
     */
    fun setPreferredAudioLanguage(preferredAudioLanguage: String?)

    /** @param preferredSubtitleLanguage Preferred subtitle language
     */
    fun setPreferredSubtitleLanguage(preferredSubtitleLanguage: String?)

    /**
     * Set a preferred Audio Mime Type
     */
    fun setPreferredAudioMimeType(preferredAudioMimeType: String?)

    fun setStartTimeOffset(startTimeOffset: Long)

    /**
     * Invoked once the start position has been set. Does nothing by default.
     */
    fun onStartPositionSet(startPositionMs: Long) {}

    /**
     * Gives the consumer a chance to correct a seek after a discontinuity. Does nothing by default.
     */
    fun seekAfterDiscontinuity() {}

    /**
     * Plays the given stream uri.
     */
    @Deprecated("Deprecated")
    fun play(streamUri: Uri)

    /**
     * Play media item from url.
     */
    @Deprecated("Deprecated")
    fun play(streamUri: Uri, type: VideoType)

    /**
     * Play media at the startTimeMillis offset.
     */
    fun play(mediaItem: MediaItem, startTimeMillis: Long)

    /**
     * Play [mediaItem].
     */
    @Deprecated("Deprecated")
    fun play(mediaItem: MediaItem)

    /** @param renderingView set the video rendering view
     */
    fun setRenderingView(renderingView: View?)

    fun setAudioAttributes(audioAttributes: AudioAttributes?, shouldRequestAudioFocus: Boolean)

    fun setCDNFallbackHandler(cdnFallbackHandler: CDNFallbackHandler?)

    /** returns true if the given track is selected  */
    fun isSelected(track: Track): Boolean

    fun lifecycleStart()

    fun lifecycleStop()

    fun resume()
    fun shouldContinueBufferingSegments(shouldContinueLoading: Boolean)
    fun shouldStartPlaybackBeforeUserInteraction(shouldContinueLoading: Boolean)

    fun setSuppressedAudioLanguages(audioLanguages: List<String>)
    fun setSuppressedSubtitleLanguages(subtitleLanguages: List<String>)
    fun isSelectedAudioDescriptive(): Boolean
    fun isPreferredAudioDescriptive(): Boolean
    fun shouldPreferDescriptiveAudio(preferDescriptive: Boolean)
    fun isPreferredSubtitleSDH(): Boolean

    fun isSelectedSubtitleSDH(): Boolean

    fun shouldPreferSubtitleSDH(preferSDH: Boolean)

    fun seek(
        timeInMilliseconds: Long,
        playWhenReady: Boolean,
        seekSource: SeekSource
    )

    /** Parses [timeString] with [timeFormatter] and seeks to the result  */
    fun seek(
        timeString: String,
        timeFormatter: DateTimeFormatter,
        seekSource: SeekSource
    ) {
        // Parses the string into a DateTime and delegates to the DateTime overload, keeping the
        // current playWhenReady.
        val time = timeFormatter.parseDateTime(timeString)
        seek(time, playWhenReady(), seekSource)
    }

    /**
     * Seeks to a wall-clock time rather than a media offset.
     */
    fun seek(
        time: DateTime,
        playWhenReady: Boolean,
        seekSource: SeekSource
    )

    /** Seek relative to current position in media  */
    fun seekRelative(
        relativePosition: Long,
        seekSource: SeekSource
    )

    /** Seek to the live position  */
    fun seekToLive()

    fun restartAtLivePoint()

    fun setActiveAspectRatio(aspectRatio: Float)

    val activeAspectRatio: Float
    fun clear()

    /**
     * Sets the maximum resolution that this player may decode/playback from device
     *
     * @param width maximum width
     * @param height maximum height
     */
    fun setMaxVideoSize(
        width: Int,
        height: Int
    )

    /**
     * Same as the two-argument overload, with a bitrate cap added.
     */
    fun setMaxVideoSize(
        width: Int,
        height: Int,
        bitrate: Int
    )

    /**
     * Controls what happens when playback is prepared again; see ReturnStrategy.
     */
    fun setPlaybackReturnStrategy(returnStrategy: ReturnStrategy)

    fun setWakeMode(wakeMode: Int)

    /**
     * Release the player resources
     */
    fun release()
    fun enableNoisyAudioHandler(isEnabled: Boolean)
    fun setContentStartDate(contentStartDate: DateTime)

    fun setContentStartDate(startDateMs: Long)

    fun setManifestStartDateMs(startDateMs: Long)

    fun getManifest(): Any?

    /**
     * Sets the scheduled end date for the event.
     */
    fun setScheduledEndDate(scheduledEndDate: DateTime)

    /**
     * Indicates this player should restrict its decoded channel count to this given value
     */
    fun setMaxAudioChannelCount(maxAudioChannelCount: Int)

    /**
     * Returns the maximum number of channels this player allows audio to decode to for playback.
     */
    fun getMaxAudioChannelCount(): Int

    fun setSeekInterferenceCallback(callback: SeekInterferer)

    /**
     * INDEX_UNSET and LENGTH_UNSET use -1 as the marker for a missing index or length.
     */
    companion object {
        const val EXO_PLAYER_NAME = "ExoPlayer"
        const val INDEX_UNSET = -1
        const val LENGTH_UNSET = -1L
        const val MEDIAX_PLAYER_NAME = "MediaX/NVE"
    }
}
