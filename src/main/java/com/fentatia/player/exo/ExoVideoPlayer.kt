/*
 * Wraps a Media3-based AnotherExoPlayer behind the VideoPlayer interface: it forwards playback
 * commands and state queries to the player, and sends track, position and timing updates to
 * PlayerEvents. Construction registers the analytics and player listeners and turns autoplay on.
 * Attaching a rendering view adds the per-surface listeners, and release removes them. play builds
 * a MediaItem, sets it, clears cached track and date-range state, then prepares. Positions live in
 * three timebases (player position, manifest wall-clock via manifestStartDateMs, and the content
 * start date), whose differences bound seeks and produce the startTimeOffset and estimatedMaxTime
 * events, while track preferences are pushed straight into BamTrackSelector.
 */
package com.fentatia.player.exo

import android.graphics.Point
import android.net.Uri
import android.view.View
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Timeline
import androidx.media3.common.text.CueGroup
import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.hls.HlsManifest
import androidx.media3.exoplayer.hls.playlist.HlsMediaPlaylist
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import androidx.media3.exoplayer.upstream.BandwidthMeter
import com.fentatia.player.PlayerEvents
import com.fentatia.player.ReturnStrategy
import com.fentatia.player.SeekSource
import com.fentatia.player.ThrowableInterceptor
import com.fentatia.player.VideoPlayer
import com.fentatia.player.VideoType
import com.fentatia.player.ads.BtmpAdsManager
import com.fentatia.player.ads.SeekInterferer
import com.fentatia.player.ads.playlistVideoRange
import com.fentatia.player.cdn.CDNFallbackHandler
import com.fentatia.player.daterange.HlsDateRangeParser
import com.fentatia.player.delegates.debug.DecoderCounters
import com.fentatia.player.delegates.debug.HlsPlaylistType
import com.fentatia.player.exo.framework.BufferDurationsConfig
import com.fentatia.player.exo.framework.EventObserver
import com.fentatia.player.exo.framework.setUseSgai
import com.fentatia.player.exo.framework.toPlaybackDeviceInfo
import com.fentatia.player.exo.text.TextOutputListeners
import com.fentatia.player.exo.trackselector.BamTrackSelector
import com.fentatia.player.exo.trackselector.getAudioAndSubtitleTracks
import com.fentatia.player.player.PlaybackDeviceInfo
import com.fentatia.player.simid.SIMIDPassthruProvider
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.tracks.AudioCodecType
import com.fentatia.player.tracks.AudioTrack
import com.fentatia.player.tracks.TrackFactory
import com.fentatia.player.tracks.TrackList
import com.fentatia.player.ui.BtmpSurfaceView
import org.joda.time.DateTime
import timber.log.Timber

/**
 * nativePlayer and bandwidthMeter are not kept as constructor properties; init copies them into
 * the mutable player and bandwidthMeter properties. The listeners are registered on nativePlayer
 * itself.
 */
class ExoVideoPlayer(
  nativePlayer: AnotherExoPlayer,
  bandwidthMeter: BandwidthMeter,
  val trackSelector: BamTrackSelector,
  val dataSourceFactory: DataSource.Factory,
  val streamConfig: StreamConfig,
  override val playerEvents: PlayerEvents,
  val dateRangeParser: HlsDateRangeParser,
  val adsManager: BtmpAdsManager,
  val throwableInterceptor: ThrowableInterceptor?,
  val trackFactory: TrackFactory,
  val bufferDurationsConfig: BufferDurationsConfig
) : VideoPlayer {
  /**
   * Created when a non-null surface is attached and set back to null when it is detached. The
   * closed-caption setter dereferences it with !! only after checking that surfaceView is
   * non-null, so the two must stay paired.
   */
  internal var textOutputListeners: TextOutputListeners? = null
  /**
   * The setter only replaces the field, so listeners that init registered on the constructor's
   * player are not moved to a replacement instance.
   */
  var player: AnotherExoPlayer
    internal set(value) {
      field = value
    }

  var bandwidthMeter: BandwidthMeter
    internal set(value) {
      field = value
    }

  /**
   * Registered in init both as an analytics listener and as a player listener, and also added and
   * removed as a player listener together with the surface.
   */
  val exoPlayerListeners: ExoPlayerListeners

  /**
   * Receives analytics callbacks and reports them through playerEvents, using trackFactory and
   * trackSelector to build the track data.
   */
  private val eventObserver: EventObserver
  private var seekInterfererCallback: SeekInterferer? = null

  // Track Selection Fields
  /** The last track list published for the main content. */
  private var mainContentTracks: TrackList? = null

  /**
   * Every assignment, including null, is stored and then pushed to trackSelector, so the selector
   * and this property stay in step.
   */
  override var preferredAudioLanguage: String? = null
    set(lang) {
      field = lang
      trackSelector.setAudioLanguage(lang)
    }
  override var preferredAudioMimeType: String? = null
    set(lang) {
      field = lang
      trackSelector.setAudioMimeType(lang)
    }

  /**
   * The closed-caption setter assigns null here when captions are turned off, which also clears
   * the selector's text language.
   */
  override var preferredSubtitleLanguage: String? = null
    set(lang) {
      field = lang
      trackSelector.setTextLanguage(lang)
    }
  /**
   * Changed only through shouldPreferDescriptiveAudio, which also forwards the flag to
   * trackSelector.
   */
  override var isPreferredAudioDescriptive = false
    private set
  /**
   * Changed only through shouldPreferSubtitleSDH, which is also called with false when captions
   * are disabled.
   */
  override var isPreferredSubtitleSDH = false
    private set
  /**
   * A wall-clock seek target held until the manifest start is known. livePreSeek or seek(DateTime)
   * sets it while manifestStartDateMs is still -1, seekAfterDiscontinuity consumes it once, and
   * resetPlayer clears it.
   */
  internal var seekTimeAfterManifestDownload: DateTime? = null
  override val simidProvider: SIMIDPassthruProvider? = null
  override val playerName = "ExoPlayer"
  override val playerVersion = "AndroidXMedia3/1.2.0"
  /** optional video size limits */
  private var videoWidth = Int.MAX_VALUE
  /**
   * Int.MAX_VALUE in either dimension means no limit. setMaxVideoSize maps non-positive input
   * here, and revertPlaybackQualityRestrictions reapplies these stored values.
   */
  private var videoHeight = Int.MAX_VALUE
  /** optional max video bitrate */
  private var videoBitrate: Int? = null
  /** the holder for the current videoSurfaceView in use */
  private var surfaceView: BtmpSurfaceView? = null
  /** the optional start time offset */
  internal var startTimeOffset = 0L
  /** the configuration of how close are we to the live section of the video*/
  private val closeToLiveEdgeThresholdMs: Long
  /** the start date of the content */
  override var contentStartDate = -1L
  /** the time when this video content ends*/
  internal var scheduledEndDate = -1L
  /**
   * -1 means the manifest start is unknown. Both the start offset and the scheduled end can be
   * derived from this value, so each assignment republishes them. For example, setting 1_000_000
   * with contentStartDate 1_060_000 publishes a start offset of 60_000.
   */
  override var manifestStartDateMs = -1L
    set(manifestStartDateMs) {
      Timber.d("setManifestStartDate %s", manifestStartDateMs)
      field = manifestStartDateMs
      publishStartTimeOffset()
      publishScheduledEndDate()
    }

  init {
    this.player = nativePlayer
    this.bandwidthMeter = bandwidthMeter
    // The listeners get the playback buffer threshold from bufferDurationsConfig along with the
    // same parser, events and stream config that this class uses.
    this.exoPlayerListeners = ExoPlayerListeners(nativePlayer, this, dateRangeParser, playerEvents, streamConfig, bufferDurationsConfig.bufferForPlaybackMs, throwableInterceptor!!)
    closeToLiveEdgeThresholdMs = streamConfig.closeToLiveEdgeThresholdMs
    // Observe the events that we'd like to surface externally to the VideoPlayer class
    eventObserver = EventObserver(playerEvents, trackFactory, trackSelector)
    nativePlayer.addAnalyticsListener(eventObserver)
    nativePlayer.addAnalyticsListener(exoPlayerListeners)
    nativePlayer.addListener(exoPlayerListeners)
    // Playback starts automatically by default once the player is prepared; pause or
    // setAutoplay(false) turns this off.
    this.setAutoplay(true)
  }

  override fun clear() {
    player.clear()
  }

  override fun enableNoisyAudioHandler(isEnabled: Boolean) {
    player.setHandleAudioBecomingNoisy(isEnabled)
  }

  /**
   * Returns true only when an interferer is installed and it claims the seek. The field is read
   * once into a local so that the null check and the call see the same instance.
   */
  private fun consumesSeekRequested(currentPositionMs: Long, positionMs: Long, seekSource: SeekSource): Boolean {
    val seekInterfererCallback = seekInterfererCallback
    val interferenceEnabled = seekInterfererCallback != null && seekInterfererCallback.consumesSeekRequested(currentPositionMs, positionMs, seekSource)
    return interferenceEnabled
  }

  /**
   * Clamps a seek so it never lands before the start offset. With an offset of 30_000, a request
   * for 10_000 becomes 30_000, while 45_000 is left unchanged.
   */
  private fun getBoundSeekPosition(positionMs: Long) = maxOf(positionMs, getStartTimeOffset())

  /**
   * Adds the "off" subtitle entry before anything is published, so consumers always see it. The
   * list is cached at the end so the next call can tell whether the audio tracks changed.
   */
  private fun notifyNewTrackList(trackList: TrackList) {
    trackList.addOffSubtitleTrackIfNeeded(trackFactory.newOffSubtitleTrack())
    Timber.d("onTracksChanged() audio:%d subtitles:%d", trackList.audioTracks.size, trackList.subtitleTracks.size)
    // Audio formats are republished only when the audio track list differs by equality from the
    // last published one. After resetBeforePrepare the cache is null, so the first list after a
    // new item always publishes.
    if (mainContentTracks?.audioTracks != trackList.audioTracks) {
      playerEvents.availableAudioFormats(trackList.toFormatsMap())
    }
    // completeTrackList comes from the selector's full track set, while trackList is the list
    // passed in, which during an ad pre-roll is built from the HLS manifest.
    playerEvents.completeTrackList(TrackList(trackSelector.allTracks))
    playerEvents.trackList(trackList)
    playerEvents.closedCaptionsChanged(trackSelector.hasTextTrackSelected())
    playerEvents.captionsExist(trackSelector.hasTextTrack())
    mainContentTracks = trackList
  }

  /**
   * Prefers the content start date as the origin and falls back to the manifest start. For
   * example, contentStartDate 1_000_000 and scheduledEndDate 4_600_000 publish 3_600_000. If
   * neither origin is positive and earlier than the end, nothing is published.
   */
  private fun publishScheduledEndDate() {
    if (contentStartDate > 0 && scheduledEndDate > 0 && scheduledEndDate > contentStartDate) {
      val scheduledEndDate = this.scheduledEndDate - contentStartDate
      playerEvents.estimatedMaxTime(scheduledEndDate)
    } else if (manifestStartDateMs > 0 && scheduledEndDate > 0 && scheduledEndDate > manifestStartDateMs) {
      val scheduledEndDate = this.scheduledEndDate - manifestStartDateMs
      playerEvents.estimatedMaxTime(scheduledEndDate)
    }
  }

  private fun publishStartTimeOffset() {
    playerEvents.startTimeOffset(getStartTimeOffset())
  }

  /**
   * play calls this after setMediaItem and before prepare, so the track cache, the cached date
   * ranges and the listener state start fresh for the new item.
   */
  fun resetBeforePrepare() {
    mainContentTracks = null
    dateRangeParser.clearCache()
    exoPlayerListeners.reset()
  }

  /**
   * Detaches listeners and the surface, then returns the timing fields to their unset values.
   * startTimeOffset and contentStartDate are reset before manifestStartDateMs, so the setter that
   * the last of these triggers publishes a start offset of 0. No end date is published because
   * scheduledEndDate is already -1.
   */
  private fun resetPlayer() {
    this.textOutputListeners?.let { this.player.removeListener(it) }
    this.player.removeListener(playerListeners)
    this.player.removeListener(exoPlayerListeners)
    this.player.setVideoSurface(null)
    this.startTimeOffset = 0
    this.contentStartDate = -1
    this.scheduledEndDate = -1
    this.manifestStartDateMs = -1
    this.seekTimeAfterManifestDownload = null
  }

  /**
   * Returns early for the view that is already attached, so calling it again with the same view
   * does not add the listeners twice. A null view detaches the video output and the three
   * per-surface listeners.
   */
  private fun setupPlayerWithSurface(view: BtmpSurfaceView?) {
    if (surfaceView == view) return
    surfaceView = view
    if (view == null) {
      player.setVideoSurfaceView(null)
      player.removeListener(playerListeners)
      player.removeListener(exoPlayerListeners)
      player.removeListener(textOutputListeners!!)
      textOutputListeners = null
    } else {
      // A SurfaceView is used when the view provides one; otherwise video goes to its TextureView.
      if (view.videoSurfaceView != null) {
        player.setVideoSurfaceView(view.videoSurfaceView)
      } else {
        player.setVideoTextureView(view.textureView)
      }
      textOutputListeners = TextOutputListeners(playerEvents)
      player.addListener(playerListeners)
      player.addListener(exoPlayerListeners)
      player.addListener(textOutputListeners!!)
    }
  }

  /**
   * Active only while a surface is attached. It relays device volume, device info and first-frame
   * callbacks to playerEvents.
   */
  private val playerListeners: Player.Listener = object : Player.Listener {

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
      playerEvents.deviceVolumeChanged(volume)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
      playerEvents.playbackDeviceInfoChanged(deviceInfo.toPlaybackDeviceInfo())
    }

    override fun onRenderedFirstFrame() {
      playerEvents.renderedFirstFrame()
    }
  }

  /**
   * Returns 0 when no surface is attached.
   */
  override val activeAspectRatio: Float
    get() {
      return surfaceView?.activeAspectRatio ?: 0f
    }

  override val adBufferedPosition: Long
    get() = player.bufferedPosition

  override val adDuration: Long
    get() {
      return player.duration
    }

  override val adPosition: Long
    get() {
      return player.currentPosition
    }

  /**
   * Returns 0 when the player has no audio decoder counters yet.
   */
  override val audioBufferCount: Int
    get() {
      val audioDecoderCounters = player.audioDecoderCounters
      return audioDecoderCounters?.let {
        audioDecoderCounters.e
      } ?: 0
    }
  override val audioDecoderCounters: DecoderCounters?
    get() {
      val audioDecoderCounters = player.audioDecoderCounters
      return audioDecoderCounters?.let {
        toDecoderCounters(audioDecoderCounters)
      }
    }

  override val audioFormat: Format?
    get() {
      return player.audioFormat
    }

  override val bitrateEstimate: Long
    get() {
      return bandwidthMeter.bitrateEstimate
    }

  override val bitrateOverBuffer: Long?
    get() {
      return player.bitrateOverBuffer
    }

  /**
   * While an ad group position is set, bookmarks use it instead of the content position.
   */
  override val bookmarkPosition: Long
    get() {
      return when (val adGroupPosition = player.currentAdGroupPositionMs) {
        C.TIME_UNSET -> contentPosition
        else -> adGroupPosition
      }
    }

  override val contentBufferedPosition: Long
    get() {
      return player.contentBufferedPosition
    }

  override val contentDuration: Long
    get() {
      return player.contentDuration
    }

  override val contentPosition: Long
    get() {
      return player.contentPosition
    }

  override val contentPositionInManifest: Long
    get() {
      // Returns -1 while the manifest start is unknown. Otherwise it maps the player position to
      // wall-clock: 5_000 + 1_000_000 = 1_005_000.
      if (manifestStartDateMs < 0) return -1L
      val contentPositionInManifest = contentPosition + manifestStartDateMs
      return contentPositionInManifest
    }

  /**
   * Reading the value reflects what the selector actually has selected, not the last value that
   * was set.
   */
  override var isClosedCaptionsEnabled: Boolean
    get() = trackSelector.hasTextTrackSelected()
    set(enabled) {
      // Without a surface there are no text output listeners whose cues could be cleared, so the
      // request is dropped.
      if (surfaceView == null) {
        Timber.w("Attempting to enable Closed Captions on a null surface view!")
        return
      }

      // Turning captions off also clears the subtitle language and the SDH preference, so they do
      // not bring captions back on a later track change.
      if (!enabled) {
        preferredSubtitleLanguage = null
        shouldPreferSubtitleSDH(false)
        textOutputListeners!!.onCues(CueGroup.EMPTY_TIME_ZERO) // clears the cues currently shown
        trackSelector.setTextLanguage(null)
        trackSelector.setSubtitleSDHFlag(false)
      }
      trackSelector.enableCaptions(enabled)
    }

  override val currentAdGroupIndex: Int
    get() = player.currentAdGroupIndex

  override val currentAdIndexInAdGroup: Int
    get() = player.currentAdIndexInAdGroup

  override val currentMediaItemIndex: Int?
    get() = player.currentMediaItemIndex

  override val currentWindowIndex: Int
    get() = player.currentWindowIndex

  override val deviceVolume: Int
    get() = player.deviceVolume

  override val downloadingBitrate: Long?
    get() = player.downloadingBitrate

  override val droppedAudioDecodeBuffers: Int
    get() {
      val audioDecoderCounters = player.audioDecoderCounters
      return audioDecoderCounters?.let {
        audioDecoderCounters.g
      } ?: 0
    }

  override val droppedVideoDecodeBuffers: Int
    get() {
      val videoDecoderCounters = player.videoDecoderCounters
      return videoDecoderCounters?.let {
        videoDecoderCounters.g
      } ?: 0
    }

  /**
   * Returns -1.0 (Format.NO_VALUE) when there is no video format.
   */
  override val frameRate: Double
    get() {
      val videoFormat = player.videoFormat
      val frameRate = videoFormat?.frameRate ?: Format.NO_VALUE.toFloat()
      return frameRate.toDouble()
    }

  override val historicalBitrate: Long?
    get() = player.historicalBitrate

  /**
   * Uses the default position of the current timeline window. With an empty timeline it returns
   * Int.MAX_VALUE, which makes isAtLivePosition false for any reasonable content position.
   */
  override val livePosition: Long
    get() {
      val window = Timeline.Window()
      val timeline = player.currentTimeline
      val windowCount = timeline.windowCount
      val livePosition = when {
        windowCount > 0 -> {
          timeline.getWindow(player.currentWindowIndex, window).defaultPositionMs
        }
        else -> Int.MAX_VALUE.toLong()
      }
      return livePosition
    }

  /**
   * Returns -1 while the manifest start is unknown; otherwise it converts the live position to
   * wall-clock the same way contentPositionInManifest does.
   */
  override val livePositionInManifest: Long
    get() {
      if (manifestStartDateMs < 0) return -1L
      val livePositionInManifest = livePosition + manifestStartDateMs
      return livePositionInManifest
    }

  override val manifest: Any?
    get() = player.currentManifest

  override val maxAudioChannelCount: Int
    get() = trackSelector.maxAudioChannelCount
  override val playbackDeviceInfo: PlaybackDeviceInfo
    get() {
      val deviceInfo: DeviceInfo = player.deviceInfo
      return deviceInfo.toPlaybackDeviceInfo()
    }

  /**
   * The speed is truncated, not rounded: 1.5 gives 1 and 0.5 gives 0.
   */
  override val playbackRate: Int
    get() = speed.toInt()
  override val playerVolume: Float
    get() {
      return player.volume
    }

  override val playlistType: HlsPlaylistType
    get() {
      val manifest = player.currentManifest as? HlsManifest
      // Manifests that are not HLS, and HLS manifests without a media playlist, both report
      // Unknown.
      return manifest?.mediaPlaylist?.toHlsPlaylistType() ?: HlsPlaylistType.Unknown
    }

  override val selectedAudioLanguage: String?
    get() {
      return trackSelector.currentAudioLanguage
    }

  override val selectedAudioMimeType: String?
    get() {
      return trackSelector.currentAudioMimeType
    }

  override val selectedSubtitleLanguage: String?
    get() {
      return trackSelector.currentSubtitleLanguage
    }

  override val speed: Float
    get() {
      return player.playbackParameters.speed
    }

  /**
   * When both dates are positive and the content starts after the manifest, the difference wins.
   * For example, 1_000_060_000 − 1_000_000_000 = 60_000. Otherwise the explicitly set
   * startTimeOffset is used.
   */
  fun getStartTimeOffset(): Long {
    val startTimeMs = if (manifestStartDateMs > 0 && contentStartDate > 0 && contentStartDate > manifestStartDateMs) {
      contentStartDate - manifestStartDateMs
    } else {
      startTimeOffset
    }
    return startTimeMs
  }

  override val subtitleFormat: Format?
    get() {
      return trackSelector.getSelectedFormatOfType(C.TRACK_TYPE_TEXT)
    }

  override val targetBufferSize: Int?
    get() {
      return player.targetBufferSize
    }

  override val totalBufferedDuration: Long
    get() = player.totalBufferedDuration

  override val totalBytesAllocated: Int?
    get() = player.totalBytesAllocated

  override val trackList: TrackList
    get() {
      return TrackList(trackSelector.availableTracks)
    }

  override val videoBufferCount: Int
    get() {
      val videoDecoderCounters = player.videoDecoderCounters
      return videoDecoderCounters?.let {
        videoDecoderCounters.e
      } ?: 0
    }

  override val videoDecoderCounters: DecoderCounters?
    get() {
      val videoDecoderCounters = player.videoDecoderCounters
      return videoDecoderCounters?.let {
        toDecoderCounters(videoDecoderCounters)
      }
    }

  override val videoDimensions: Point
    get() {
      // Each axis falls back separately, first to the surface size and then to 0, when no video
      // format is known.
      return Point(player.videoFormat?.width ?: surfaceView?.width ?: 0, player.videoFormat?.height ?: surfaceView?.height ?: 0)
    }

  override val videoFormat: Format?
    get() {
      return player.videoFormat
    }

  override val videoRange: String?
    get() = (player.currentManifest as? HlsManifest).playlistVideoRange(videoFormat)

  /**
   * Used for both the audio and the video counters despite the parameter name. It copies eight of
   * the Media3 counter fields, in a fixed order, into the app's DecoderCounters.
   */
  private fun toDecoderCounters(audioDecoderCounters: androidx.media3.exoplayer.DecoderCounters): DecoderCounters {
    synchronized(audioDecoderCounters) {}
    return DecoderCounters(audioDecoderCounters.d, audioDecoderCounters.f, audioDecoderCounters.e, audioDecoderCounters.g, audioDecoderCounters.i, audioDecoderCounters.j, audioDecoderCounters.k, audioDecoderCounters.l)
  }

  /**
   * Groups the audio tracks by the codec type derived from each track's mime type, for the
   * availableAudioFormats event.
   */
  private fun TrackList.toFormatsMap(): Map<AudioCodecType, List<AudioTrack>> {
    return audioTracks.groupBy { AudioCodecType.fromMimeType(it.mimeType) }
  }
  /**
   * Only VOD and EVENT playlists are mapped; any other playlist type becomes Unknown.
   */
  private fun HlsMediaPlaylist.toHlsPlaylistType(): HlsPlaylistType {
    return when (playlistType) {
      HlsMediaPlaylist.PLAYLIST_TYPE_VOD -> HlsPlaylistType.Vod
      HlsMediaPlaylist.PLAYLIST_TYPE_EVENT -> HlsPlaylistType.Event
      else -> HlsPlaylistType.Unknown
    }
  }

  /**
   * Counts only decoders returned with both the secure and tunneling flags off. A
   * DecoderQueryException from the query reaches the caller.
   */
  override fun hasDecoderType(type: String): Boolean {
    val decoderInfos = MediaCodecUtil.getDecoderInfos(type, false, false)
    return decoderInfos.isNotEmpty()
  }

  override fun isAtLivePosition(): Boolean {
    return isAtLivePosition(closeToLiveEdgeThresholdMs)
  }

  override fun isAtLivePosition(thresholdMs: Long): Boolean {
    // True when the position is past the live edge, or within the threshold of it. For example,
    // live 100_000, content 95_000 and threshold 10_000 give 5_000 < 10_000, so the result is
    // true.
    val atLivePosition = contentPosition > livePosition || livePosition - contentPosition < thresholdMs
    return atLivePosition
  }

  override fun isBuffering(): Boolean {
    return player.playbackState == Player.STATE_BUFFERING
  }

  override fun isCurrentMediaItemDynamic(): Boolean? {
    return player.isCurrentMediaItemDynamic
  }

  override fun isDone(): Boolean {
    return player.playbackState == Player.STATE_ENDED
  }

  override fun isInPreTune(): Boolean {
    // True for live content whose manifest-time position is still before the content start date.
    // While the manifest start is unknown the position reads -1, so the result is true whenever
    // contentStartDate has been set to a non-negative value.
    val isBeingStartedBypreSeek = isLive() && contentPositionInManifest < contentStartDate
    return isBeingStartedBypreSeek
  }

  override fun isLive(): Boolean {
    return player.isCurrentMediaItemLive
  }

  override fun isPaused(): Boolean {
    return !this.isPlaying()
  }

  override fun isPlaying(): Boolean {
    // Both conditions are required, so a buffering stream or a paused ready stream reports false,
    // and isPaused reports true for both.
    return player.playWhenReady && player.playbackState == Player.STATE_READY
  }

  override fun isPlayingAd(): Boolean {
    return player.isPlayingAd
  }

  override fun isPrepared(): Boolean {
    // Every state except IDLE counts, including BUFFERING and ENDED.
    return player.playbackState != Player.STATE_IDLE
  }

  override fun isSelected(track: com.fentatia.player.tracks.Track): Boolean {
    return trackSelector.isSelected(track)
  }

  override fun isSelectedAudioDescriptive(): Boolean {
    return trackSelector.isSelectedAudioDescriptive()
  }

  override fun isSelectedSubtitleSDH(): Boolean {
    return trackSelector.isSelectedSubtitleSDH()
  }

  override fun lifecycleStart() {
    player.lifecycleStart()
  }

  override fun lifecycleStop() {
    player.lifecycleStop()
  }

  override fun livePreSeek(time: DateTime?) {
    seekTimeAfterManifestDownload = time
  }

  override fun onStartPositionSet(startPositionMs: Long) {
    // Only informs the interferer, passing a current position of 0. The return value is ignored,
    // so the start position is not changed here.
    seekInterfererCallback?.consumesSeekRequested(0L, startPositionMs, SeekSource.PreSeekSource)
  }

  /**
   * Does nothing until the selector has built its first track list.
   */
  fun onTracksChanged() {
    if (!trackSelector.hasInitializedTrackList()) return
    if (isPlayingAd()) {
      /* While an ad is playing, the track callbacks describe the ad rather than the main content,
         so they are ignored here. The cached main content track list is kept, and built from the
         HlsManifest if it is not available yet.
      */
      val currentManifest = player.currentManifest
      if (mainContentTracks == null && currentManifest is HlsManifest) {
        Timber.i("generated main content tracks from HlsManifest because we are playing an ad (pre-roll) before main content tracks are available")
        notifyNewTrackList(currentManifest.getAudioAndSubtitleTracks(trackFactory))
      } else {
        Timber.i("ignoring onTracksChanged() while playing an ad")
      }
      return
    }
    notifyNewTrackList(TrackList(trackSelector.availableTracks))
  }

  /**
   * A pause during pre-tune is refused and reported by returning false; otherwise playWhenReady is
   * cleared.
   */
  override fun pause(): Boolean {
    if (isInPreTune()) {
      return false
    }
    setAutoplay(false)
    return true
  }

  override fun play() {
    setAutoplay(true)
  }

  override fun playWhenReady() = player.playWhenReady

  override fun preSeek(timeInMilliseconds: Long) {
    playerEvents.preSeek(timeInMilliseconds)
  }

  /**
   * surfaceView is cleared first so that a later setSurfaceView with any non-null view attaches
   * again. The ads manager is released before the native player.
   */
  override fun release() {
    this.surfaceView = null
    this.resetPlayer()
    adsManager.release()
    player.release()
  }

  override fun restart() {
    player.reprepare()
  }

  /**
   * Seeking to the default position before prepare makes playback restart from the window's
   * default (live) point.
   */
  override fun restartAtLivePoint() {
    player.seekToDefaultPosition()
    player.prepare()
  }

  override fun restrictPlaybackQualityHD() {
    // Caps the resolution at 1280x720 but keeps any bitrate cap from setMaxVideoSize.
    // revertPlaybackQualityRestrictions restores the stored size limits.
    trackSelector.setMaxVideoResolution(1280, 720, videoBitrate)
  }

  override fun resume() {
    this.play()
  }

  override fun revertPlaybackQualityRestrictions() {
    trackSelector.setMaxVideoResolution(videoWidth, videoHeight, videoBitrate)
  }

  override fun seekAfterDiscontinuity() {
    // The pending target is cleared before seeking, so seek(DateTime) can store it again if the
    // manifest start is still unknown. During pre-tune it is kept for a later call.
    if (seekTimeAfterManifestDownload != null && !isInPreTune()) {
      val oldTime = seekTimeAfterManifestDownload
      seekTimeAfterManifestDownload = null
      seek(oldTime!!, playWhenReady(), SeekSource.PreSeekSource)
    }
  }

  override fun seekRelative(relativePosition: Long, seekSource: SeekSource) {
    // The target is relative to the player's content position and is still clamped to the start
    // offset inside seek.
    seek(player.contentPosition + relativePosition, player.playWhenReady, seekSource)
  }

  override fun seekToLive() {
    seek(livePosition, player.playWhenReady, SeekSource.SkipToLiveSource)
  }

  override fun setActiveAspectRatio(activeAspectRatio: Float) {
    surfaceView?.activeAspectRatio = activeAspectRatio
  }

  override fun setAudioAttributes(audioAttributes: AudioAttributes, shouldRequestAudioFocus: Boolean) {
    player.setAudioAttributes(audioAttributes, shouldRequestAudioFocus)
  }

  override fun setAutoplay(playWhenReady: Boolean) {
    player.setPlayWhenReady(playWhenReady)
  }

  override fun setCDNFallbackHandler(cdnFallbackHandler: CDNFallbackHandler) {
    exoPlayerListeners.setCdnFallbackHandler(cdnFallbackHandler)
  }

  /**
   * Only the start offset is republished here. estimatedMaxTime is recomputed when the scheduled
   * end date or the manifest start date is next set.
   */
  override fun setContentStartDate(contentStartDate: DateTime) {
    this.contentStartDate = contentStartDate.millis
    Timber.d("setContentStartDate %s %s", contentStartDate, this.contentStartDate)
    publishStartTimeOffset()
  }

  fun setDeviceVolume(volume: Int) {
    player.setDeviceVolume(volume)
  }

  override fun setMaxAudioChannelCount(max: Int) {
    trackSelector.setMaxAudioChannelCount(max)
  }

  override fun setMaxVideoSize(width: Int, height: Int) {
    // Passing -1 as the bitrate removes any bitrate cap set earlier.
    setMaxVideoSize(width, height, -1)
  }

  override fun setPlaybackRate(playbackRate: Float) {
    setSpeed(playbackRate)
  }

  override fun setPlaybackReturnStrategy(returnStrategy: ReturnStrategy) {
    player.setReturnStrategy(returnStrategy)
  }

  /**
   * The event is sent after the player volume is applied.
   */
  override fun setPlayerVolume(volume: Float) {
    player.volume = volume
    playerEvents.playerVolumeChanged(volume)
  }
  override fun setRenderingView(renderingView: View?) {
    // A view that is not a BtmpSurfaceView fails the cast with a ClassCastException.
    setSurfaceView(renderingView as BtmpSurfaceView?)
  }
  override fun setScheduledEndDate(scheduledEndDate: DateTime) {
    this.scheduledEndDate = scheduledEndDate.millis
    Timber.d("setScheduledEndDate %s %s", scheduledEndDate, this.scheduledEndDate)
    publishScheduledEndDate()
  }

  override fun setSeekInterferenceCallback(callback: SeekInterferer?) {
    seekInterfererCallback = callback
  }

  override fun setSpeed(speed: Float) {
    player.setPlaybackParameters(PlaybackParameters(speed))
  }

  /**
   * Takes effect only when the content and manifest start dates do not give a valid difference
   * (see getStartTimeOffset).
   */
  override fun setStartTimeOffset(startTimeOffset: Long) {
    this.startTimeOffset = startTimeOffset
    Timber.d("setStartTimeOffset %s", startTimeOffset)
    publishStartTimeOffset()
  }

  override fun setSuppressedAudioLanguages(audioLanguages: List<String>) {
    trackSelector.setSuppressedAudioLanguages(audioLanguages)
  }

  override fun setSuppressedSubtitleLanguages(subtitleLanguages: List<String>) {
    trackSelector.setSuppressedSubtitleLanguages(subtitleLanguages)
  }

  fun setSurfaceView(view: BtmpSurfaceView?) {
    setupPlayerWithSurface(view)
  }

  override fun setWakeMode(wakeMode: Int) {
    player.setWakeMode(wakeMode)
  }

  override fun shouldAutoplay() = player.playWhenReady

  override fun shouldContinueBufferingSegments(shouldContinueLoading: Boolean) {
    player.shouldContinueBufferingSegments(shouldContinueLoading)
  }

  override fun shouldPreferDescriptiveAudio(preferDescriptive: Boolean) {
    isPreferredAudioDescriptive = preferDescriptive
    trackSelector.setAudioDescriptiveFlag(preferDescriptive)
  }

  override fun shouldPreferSubtitleSDH(preferSDH: Boolean) {
    isPreferredSubtitleSDH = preferSDH
    trackSelector.setSubtitleSDHFlag(preferSDH)
  }

  override fun shouldStartPlaybackBeforeUserInteraction(shouldStartPlaybackBeforeUserInteraction: Boolean) {
    player.shouldStartPlaybackBeforeUserInteraction(shouldStartPlaybackBeforeUserInteraction)
  }

  override fun play(streamUri: Uri) {
    this.play(streamUri, VideoType.UNKNOWN)
  }

  /**
   * The interferer sees the clamped position, and the seek event reports the clamped position as
   * well. Because && binds tighter than ||, the interferer is consulted only when the source
   * allows it, while a playing ad drops every seek.
   */
  override fun seek(positionMs: Long, playWhenReady: Boolean, seekSource: SeekSource) {
    val currentPositionMs = contentPosition
    val seekPosition = getBoundSeekPosition(positionMs)
    // a seek is dropped when the interferer consumes it or while an ad is playing
    if (seekSource.allowInterference && consumesSeekRequested(currentPositionMs, seekPosition, seekSource) ||
      isPlayingAd()
    ) {
      return
    }
    player.seekTo(seekPosition)
    this.setAutoplay(playWhenReady)
    playerEvents.seek(currentPositionMs, seekPosition, seekSource)
  }

  override fun setMaxVideoSize(width: Int, height: Int, bitrate: Int) {
    // Non-positive limits mean no limit. For example, (0, 1080, -1) stores width Int.MAX_VALUE,
    // height 1080 and no bitrate cap.
    videoWidth = if (width > 0) width else Int.MAX_VALUE
    videoHeight = if (height > 0) height else Int.MAX_VALUE
    videoBitrate = if (bitrate > 0) bitrate else null
    trackSelector.setMaxVideoResolution(videoWidth, videoHeight, videoBitrate)
  }

  override fun play(streamUri: Uri, type: VideoType) {
    // UNKNOWN is treated as HLS, and only HLS_SGAI turns on the SGAI flag on the media item.
    val mimeType = when (type) {
      VideoType.HLS, VideoType.HLS_SGAI, VideoType.UNKNOWN -> MimeTypes.APPLICATION_M3U8
      VideoType.VIDEO_FILE -> MimeTypes.VIDEO_MP4
    }
    val mediaItem = MediaItem.Builder().setUri(streamUri).setMimeType(mimeType).setUseSgai(type == VideoType.HLS_SGAI).build()
    this.play(mediaItem, 0L)
  }

  override fun seek(time: DateTime, playWhenReady: Boolean, seekSource: SeekSource) {
    val timeInMilliseconds = time.millis
    // Any manifest start of 0 or more counts as known. For example, a time of 1_005_000 with a
    // manifest start of 1_000_000 seeks to 5_000. While it is unknown, the time is stored for
    // seekAfterDiscontinuity instead.
    if (manifestStartDateMs > -1L) {
      seek(
        timeInMilliseconds - manifestStartDateMs,
        playWhenReady,
        seekSource
      )
    } else {
      seekTimeAfterManifestDownload = time
    }
  }

  override fun play(mediaItem: MediaItem) {
    this.play(mediaItem, 0L)
  }

  /**
   * The order matters: the item is set, then the cached tracks, date ranges and listener state are
   * cleared, and only then is the player prepared, so callbacks from preparation work on clean
   * state.
   */
  override fun play(mediaItem: MediaItem, startTimeMillis: Long) {
    playerEvents.analyticsEvents().customEvent("PlayBackRequested")
    player.setMediaItem(mediaItem, startTimeMillis)
    this.resetBeforePrepare()
    player.prepare()
    // newMedia is sent only for items that carry a local configuration with a URI.
    mediaItem.localConfiguration?.uri?.let {
      playerEvents.newMedia(mediaItem.localConfiguration!!.uri)
    }
  }
}
