/*
 * Implements the media3 Player interface over a NativePlayer. State flows in through @Keep setters
 * and handle* methods: duration, position, playback state, tracks and errors. prepare, stop,
 * release and reload are routed through LifecycleStateMachine, which in turn calls
 * loadCurrentMediaItem and the service-thread start/stop methods here. Listeners are reached
 * through PlayerListeners, and TrackManager holds track lists and selection parameters. After a
 * fatal error, nativePlayer is replaced by a NativePlayerDetach wrapper until prepare() puts the
 * real implementation back.
 */
package com.jalvivik.nve.player

import android.content.Context
import android.os.Looper
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.TextureView
import androidx.annotation.Keep
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import com.jalvivik.androidmediaplugin.PluginRegistry2
import com.jalvivik.nve.player.json.AudioTrack
import com.jalvivik.nve.player.json.Capabilities
import com.jalvivik.nve.player.json.LoadInfoReportEvent
import com.jalvivik.nve.player.json.MediaRange
import com.jalvivik.nve.player.json.PlayerConfig
import com.jalvivik.nve.player.json.TextTrack
import com.jalvivik.nve.player.json.VideoTrack
import com.jalvivik.nve.player.mel.AmpManager
import com.jalvivik.nve.player.mel.MediaXPlaybackSessionListener
import com.jalvivik.nve.player.mel.MelProxyApi
import com.google.common.collect.ImmutableList
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit
import org.astonbitecode.j4rs.api.java2rust.Java2RustUtils
import timber.log.Timber

const val CUSTOM_ERROR_CODE_BASE = 1000000
/**
 * Works out to 1000001.
 */
const val ERROR_CODE_INVALID_MAPPING = CUSTOM_ERROR_CODE_BASE + 1

/**
 * nativePlayerImpl is the real native player, while nativePlayer is the one in current use.
 * Default arguments and the properties below capture the initial nativePlayer. So trackManager,
 * serviceThreadFactory, stateMachine and mxListener keep that instance even while nativePlayer is
 * a detach wrapper. provider must be non-null, because init dereferences it with !!.
 */
class MediaXPlayer(
    provider: PluginRegistry2?,
    private val melProxyApi: MelProxyApi,
    uiContext: Context? = null,
    private val nativePlayerImpl: NativePlayer = NativePlayerImpl(),
    private var nativePlayer: NativePlayer = nativePlayerImpl,
    cueFactory: CueFactory = CueFactory(),
    private val listeners: PlayerListeners = PlayerListeners(),
    private val trackManager: TrackManager = TrackManager(nativePlayer),
    private val serviceThreadFactory: ServiceThreadFactory = ServiceThreadFactory(nativePlayer, listeners),
    val mediaXTags: MediaXTags = MediaXTagsImpl(),
    val weaponXExperimentMap: Map<String, String>? = null
) : AutoCloseable, Player {
    var mSurfaceHolder: SurfaceHolder? = null
    private var mSurfaceHolderCallback: SurfaceHolder.Callback? = null
    private var mSurface: Surface? = null
    var mSurfaceView: SurfaceView? = null
    internal var isLive = false
    var isSeeking = false
    var isAdPlaying = false
    internal var ampManager: AmpManager
        private set

    internal var serviceThread: ServiceThread? = null
    /**
     * Used by stopServiceThread as the longest wait, in ms, for the service thread to signal that
     * it has shut down.
     */
    private val shutdownMs: Long = 2500
    internal var hasEndPlaylistTag = false
    private var windowStartTimeMillis: Long = 0
    private var currentPositionMillis: Long = 0
    internal var currentMediaItem: MediaItem? = null
    /**
     * The last fatal error, returned by getPlayerError. It is set only by playerError and cleared
     * at the start of each load.
     */
    private var fatalError: PlaybackException? = null
    /**
     * Incremented by playerError for each retryable audio decoder error.
     * isRetryableAudioDecoderError compares it against audioRetriesLimit.
     */
    private var audioRetries = 0

    // PlayWhenReady for this player, can be set by the application via the setPlayWhenReady(Bool)
    // method.
    private var playWhenReady = true

    @Keep
    override fun getPlayWhenReady(): Boolean {
        return playWhenReady
    }

    override fun isPlaying(): Boolean {
        // Counts as playing only when READY with playWhenReady set. A null state, before any
        // report or after setMediaItem or release, reads as not playing.
        return playbackState?.let { it == Player.STATE_READY && getPlayWhenReady() } ?: false
    }

    // Duration of media in milliseconds, provided in seconds via setDuration
    private var currentDurationMillis: Long = C.TIME_UNSET
    var windowStartTimeMs: Long
        get() = windowStartTimeMillis
        set(seconds) {
            // The value is stored without scaling, and negatives become 0. updateTimeline passes
            // it as the window start time in ms.
            windowStartTimeMillis = if (seconds < 0) 0 else seconds
        }

    /**
     * The start position for the next nLoad. setMediaItem and an idle seekTo set it, and reaching
     * READY resets it to the default.
     */
    private var startPositionMs: Long = START_POSITION_DEFAULT
    /**
     * Passed to nLoad with the start position. Reaching READY resets it to Long.MAX_VALUE.
     */
    private var startProgramDateTimeMs: Long = START_PROGRAM_DATE_TIME_MS_DEFAULT
    private var currentPlaybackParameters = PlaybackParameters(1.0f)

    // PlayerConfig passed to the native player
    internal var currentPlayerConfig: PlayerConfig = PlayerConfig(null, null, null, null, null, null)
    private val playbackStateChangeListener = PlaybackStateChangeListener(this)
    /**
     * Receives this player and the initial nativePlayer. Its handlers call back into
     * loadCurrentMediaItem, startServiceThread and stopServiceThread.
     */
    private val stateMachine = LifecycleStateMachine(this, nativePlayer, melProxyApi, mediaXTags)
    /**
     * When true, the next change into READY issues nPlay and clears this flag. setPlayWhenReady
     * sets it to the new value only while READY.
     */
    var shouldPlayWhenSeekFinishes = true
    private var currentBreakId = ""
    var lastBufferingType = BufferType.Initializing
        private set
    private val deviceInfo = DeviceInfo.Builder(DeviceInfo.PLAYBACK_TYPE_LOCAL).build()
    private val window = Timeline.Window()
    /**
     * Starts with no windows or periods. updateTimeline replaces it with a single-window,
     * single-period timeline.
     */
    var timeline: Timeline = Timeline.RemotableTimeline(ImmutableList.of(), ImmutableList.of(), IntArray(0))
        private set
    internal val mxListener: MxListener = NativePlayerListener(this, stateMachine, nativePlayer, cueFactory, listeners)

    @Deprecated("Deprecated")
    val loadInfoReport = LoadInfoReportEvent()

    // Whether the current media item has been passed to the native player
    private var isMediaItemLoaded = false

    // Set once a shorter duration has been ignored, so that it is logged only once
    private var receivedBadDuration = false

    // PlaybackState value set based on receptions from the underlyingPlayer, used to control the
    // application behavior surrounding playback state.
    private var playbackState: Int? = null

    /**
     * Passed as the last nLoad argument. It stays null unless setPcsConfig was called.
     */
    private var pcsConfig: String? = null

    /**
     * Gates text track selection. It is cleared before each nLoad, set by the first selectText
     * after that load, and passed to TrackManager on every setTrackSelectionParameters.
     */
    private var isReadyForTextTrackSelection: Boolean = false

    override fun getDuration(): Long {
        val duration = if (isPlayingAd()) {
            // While an ad plays, AmpManager provides the duration. Otherwise this is the content
            // duration, which stays C.TIME_UNSET until setDuration reports one.
            ampManager.resolveInsertionDuration()
        } else {
            contentDuration
        }
        return duration
    }

    override fun getBufferedPosition(): Long {
        // The native value is scaled by 1000, so 12.5 becomes 12500 ms. A negative value maps to
        // C.TIME_UNSET.
        val bufferedPosition = nativePlayer.nGetBufferedPosition()
        Timber.d("Buffer Time in seconds: $bufferedPosition")
        return if (bufferedPosition < 0) {
            C.TIME_UNSET
        } else {
            (bufferedPosition * 1000).toLong()
        }
    }

    override fun getContentBufferedPosition(): Long {
        // There is no content buffered position during an ad. Otherwise this is the same as
        // getBufferedPosition.
        if (isPlayingAd()) {
            return C.TIME_UNSET
        }
        return bufferedPosition
    }

    override fun getTotalBufferedDuration(): Long {
        // Returns 0 until loadCurrentMediaItem has passed an item to nLoad, and also when the
        // native player reports no buffered range.
        return if (isMediaItemLoaded) {
            getBufferedRange()?.millis() ?: 0
        } else {
            0
        }
    }

    fun getBufferedRange(): MediaRange? {
        return nativePlayer.nBufferedRange()
    }

    fun getSeekableRange(): MediaRange? {
        return nativePlayer.nSeekableRange()
    }

    fun getCapabilities(): Capabilities {
        return Java2RustUtils.getObjectCasted(nativePlayer.nCapabilities())
    }

    fun getAudioDecoderCounterStats(): AudioDecoderCounterStats? {
        return nativePlayer.nGetAudioDecoderCounters()
    }

    fun getVideoDecoderCounterStats(): VideoDecoderCounterStats? {
        return nativePlayer.nGetVideoDecoderCounters()
    }

    // Duration of the current media item.
    @Keep
    fun setDuration(seconds: Float) {
        // A duration shorter than the one already known is ignored and logged once per item. With
        // 600000 ms known, 300.0 s gives 300000 < 600000 and is ignored, while 601.5 s stores
        // 601500. Negative seconds reach C.TIME_UNSET only when no duration is known yet.
        if (currentDurationMillis != C.TIME_UNSET && (seconds * 1000) < currentDurationMillis) {
            if (!receivedBadDuration) {
                Timber.w(
                    "setDuration($seconds): ignoring bad duration, " +
                            "keep duration = $currentDurationMillis ms"
                )
                receivedBadDuration = true
            }
            return
        }
        currentDurationMillis = if (seconds >= 0) (seconds * 1000).toLong() else C.TIME_UNSET
    }

    override fun getCurrentLiveOffset(): Long {
        return C.TIME_UNSET
    }

    // Used to store the current content position of the currently loaded Media Item.
    @Keep
    fun setCurrentPosition(seconds: Float) {
        // Seconds become ms by truncation, so 1.2345 gives 1234. Negative values become 0.
        currentPositionMillis = if (seconds >= 0) (seconds * 1000).toLong() else 0
    }

    override fun getContentPosition(): Long = currentPositionMillis

    override fun getContentDuration(): Long = currentDurationMillis

    /**
     * Only a single current item is ever held, so the index is fixed at 0.
     */
    override fun getCurrentMediaItemIndex(): Int = 0

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getCurrentWindowIndex(): Int = currentMediaItemIndex

    override fun seekForward() {
        throw RuntimeException("Stub!")
    }

    override fun seekBack() {
        throw RuntimeException("Stub!")
    }

    override fun getPlaybackState(): Int {
        // A null state, meaning no report yet or a release, reads as STATE_IDLE.
        return playbackState ?: Player.STATE_IDLE
    }

    /**
     * Maps the media3 state constants (1 idle through 4 ended) to text for logging only.
     */
    private fun getPlaybackStateString(playbackState: Int?): String {
        return when (playbackState) {
            null -> { "Not Initialized" }
            1 -> { "Idle" }
            2 -> { "Buffering" }
            3 -> { "Ready" }
            4 -> { "Ended" }
            else -> { "Invalid value" }
        }
    }

    fun setPcsConfig(pcsConfig: String) {
        this.pcsConfig = pcsConfig
    }

    @Keep
    fun setPlayerConfig(config: PlayerConfig) {
        currentPlayerConfig = config
        Timber.d("setPlayerConfig: ($config)")
        // The config is stored as well as sent, because loadCurrentMediaItem sends
        // currentPlayerConfig again before every load.
        nativePlayer.nSetPlayerConfig(Java2RustUtils.createInstance(config))
    }

    @Keep
    fun addAssetAudioTracks(audioTracks: Array<AudioTrack>) {
        trackManager.setAssetAudioTracks(audioTracks)
    }

    @Keep
    fun addAssetTextTracks(textTracks: Array<TextTrack>) {
        trackManager.setAssetTextTracks(textTracks)
    }

    @Keep
    fun setAssetContentType(contentType: String) {
        trackManager.setAssetTracksContentType(contentType)
    }

    @Deprecated("Deprecated")
    fun getAudioTracks(): List<AudioTrack> {
        return trackManager.audioTracks
    }

    @Deprecated("Deprecated")
    fun getCurrentAudioTrack(): AudioTrack? {
        return trackManager.currentAudioTrack
    }

    @Deprecated("Deprecated")
    fun getCurrentVideoTrack(): VideoTrack? {
        // Only the first video track is returned. handleOnProfileEvent replaces the list with a
        // single entry.
        return if (trackManager.videoTracks.isNotEmpty()) {
            trackManager.videoTracks[0]
        } else {
            null
        }
    }

    fun getVideoFormat(): Format? {
        return if (trackManager.videoTracks.isNotEmpty()) {
            trackManager.videoTracks[0].intoFormat()
        } else {
            null
        }
    }

    override fun getCurrentTracks(): Tracks {
        return trackManager.getCurrentTracks()
    }

    /**
     * The StreamKey group index selects the kind: 0 video, 1 audio, 2 subtitles. Keys (1,3),
     * (0,2), (1,5) give audio indexes [3, 5].
     */
    private fun audioIndexes(streamKeys: List<StreamKey>): IntArray {
        return streamKeys.filter { it.groupIndex == AUDIO_GROUP_INDEX }
            .map { it.streamIndex }
            .toTypedArray()
            .toIntArray()
    }

    private fun subtitleIndexes(streamKeys: List<StreamKey>): IntArray {
        return streamKeys.filter { it.groupIndex == SUBTITLE_GROUP_INDEX }
            .map { it.streamIndex }
            .toTypedArray()
            .toIntArray()
    }

    /**
     * Only the first video key is used, so the same keys give 2. Without a video key the result is
     * -1.
     */
    private fun videoIndex(streamKeys: List<StreamKey>): Int {
        return streamKeys.filter { it.groupIndex == VIDEO_GROUP_INDEX }
            .map { it.streamIndex }
            .firstOrNull() ?: -1
    }

    /**
     * The callback is removed from the previous holder before a new view's holder gets one, so at
     * most one holder forwards surface events. Passing null only detaches.
     */
    private fun registerSurfaceView(surfaceView: SurfaceView?) {
        mSurfaceHolder?.removeCallback(mSurfaceHolderCallback)
        mSurfaceHolder = null
        mSurfaceView = surfaceView
        surfaceView?.apply {
            mSurfaceHolderCallback =
                object : SurfaceHolder.Callback {
                    override fun surfaceChanged(
                        holder: SurfaceHolder,
                        format: Int,
                        width: Int,
                        height: Int
                    ) {
                        nativePlayer.onSurfaceChanged(format, width, height)
                    }

                    override fun surfaceCreated(holder: SurfaceHolder) {
                        // The holder's surface goes to the native player but is not stored in the
                        // mSurface field. That field tracks only surfaces given through
                        // setVideoSurface.
                        val mSurface = holder.surface
                        nativePlayer.onSurfaceCreated(mSurface)
                        nativePlayer.setSurface(mSurface)
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        val mSurface = holder.surface
                        nativePlayer.onSurfaceDestroyed(mSurface)
                    }
                }
            holder.addCallback(mSurfaceHolderCallback)
            mSurfaceHolder = holder
        }
    }

    private fun registerSurface(surface: Surface?) {
        // A null surface reports the previously set surface as destroyed before the field is
        // cleared.
        if (surface != null) {
            nativePlayer.onSurfaceCreated(surface)
            nativePlayer.setSurface(surface)
        } else {
            nativePlayer.onSurfaceDestroyed(mSurface)
        }

        mSurface = surface
    }

    override fun setVideoSurface(surface: Surface?) {
        registerSurface(surface)
    }

    override fun clearVideoSurface() {
        // Clears both the directly set surface and the registered surface view, whichever are
        // present.
        if (mSurface != null) {
            clearVideoSurface(mSurface!!)
        }
        if (mSurfaceView != null) {
            clearVideoSurfaceView(mSurfaceView!!)
        }
    }

    override fun setVideoSurfaceView(surfaceView: SurfaceView?) {
        mSurfaceView = surfaceView
        registerSurfaceView(surfaceView)
    }

    override fun clearVideoSurfaceView(surfaceView: SurfaceView?) {
        // Only the currently registered view is cleared. Registering null drops the reference and
        // removes the callback from the old holder.
        if (mSurfaceView == surfaceView) {
            mSurfaceView = null
            registerSurfaceView(null)
        }
    }

    override fun clearVideoSurface(surface: Surface?) {
        if (mSurface == surface) {
            registerSurface(null)
            mSurface = null
        }
    }

    override fun setVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        throw RuntimeException("Stub!")
    }

    override fun clearVideoSurfaceHolder(surfaceHolder: SurfaceHolder?) {
        throw RuntimeException("Stub!")
    }

    override fun setVideoTextureView(textureView: TextureView?) {
        throw RuntimeException("Stub!")
    }

    override fun clearVideoTextureView(textureView: TextureView?) {
        throw RuntimeException("Stub!")
    }

    @UnstableApi
    override fun getSurfaceSize(): Size {
        throw RuntimeException("Stub!")
    }

    override fun getVideoSize(): VideoSize {
        // The native player has no size before the first frame; that reads as VideoSize.UNKNOWN.
        val size = nativePlayer.nGetVideoSize() ?: VideoSize.UNKNOWN
        Timber.d("Video size height: ${size.height} width: ${size.width}")
        return size
    }

    @Deprecated("Deprecated in Java")
    override fun increaseDeviceVolume() {
        throw RuntimeException("Stub!")
    }

    @Deprecated("Deprecated in Java")
    override fun decreaseDeviceVolume() {
        throw RuntimeException("Stub!")
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceVolume(volume: Int) {
        throw RuntimeException("Stub!")
    }

    override fun setDeviceVolume(volume: Int, flags: Int) {
        throw RuntimeException("Stub!")
    }

    override fun getDeviceVolume(): Int {
        throw RuntimeException("Stub!")
    }

    override fun isDeviceMuted(): Boolean {
        throw RuntimeException("Stub!")
    }

    @Deprecated("Deprecated in Java")
    override fun setDeviceMuted(muted: Boolean) {
        throw RuntimeException("Stub!")
    }

    override fun setDeviceMuted(muted: Boolean, mutedInt: Int) {
        throw RuntimeException("Stub!")
    }

    override fun increaseDeviceVolume(amt: Int) {
        throw RuntimeException("Stub!")
    }

    override fun decreaseDeviceVolume(amt: Int) {
        throw RuntimeException("Stub!")
    }

    override fun getDeviceInfo(): DeviceInfo {
        return deviceInfo
    }

    /**
     * LifecycleStateMachine calls this each time it enters LOADED. It resets per-item flags,
     * resends the stored config, and re-arms the proxy and tag subscriptions that shutdown
     * removed. It then hands the item to nLoad. Without a local configuration nothing is loaded
     * and only an error is logged.
     */
    fun loadCurrentMediaItem() {
        hasEndPlaylistTag = false
        isLive = false
        isAdPlaying = false

        fatalError = null
        nativePlayer.nSetPlayerConfig(Java2RustUtils.createInstance(currentPlayerConfig))
        melProxyApi.reInitIfNecessary()
        mediaXTags.reSubscribeIfNecessary()
        MediaXPlaybackSessionListener.beforeStreamLoaded()

        currentMediaItem?.localConfiguration?.let { localConfig ->

            localConfig.drmConfiguration?.let { drmConfiguration ->
                // nSetOfflineDrm function should call first before load()
                // and should not be called when there is no keySetId in the drm config
                drmConfiguration.keySetId?.let {
                    // A keySetId that is present but empty is reported as a fatal error instead of
                    // being passed on. After a fatal error, the load below goes through the
                    // NativePlayerDetach that playerError installs.
                    if (it.isNotEmpty()) {
                        if (nativePlayer.nSetOfflineDrm(it)) {
                            Timber.i("nSetOfflineDrm ok")
                        } else {
                            Timber.e("MediaX player Error failed in nSetOfflineDrm!")
                            playerError(
                                PlaybackException(
                                    "MediaX player Error failed nSetOfflineDrm",
                                    null, 6000
                                ),
                                isFatal = true
                            )
                        }
                    } else {
                        Timber.e("Invalid Offline key set ID passed to MediaX player!")
                        playerError(
                            PlaybackException(
                                "DRM Invalid Offline key set ID",
                                null, 6000
                            ),
                            isFatal = true
                        )
                    }
                }
            }

            // Position, duration and the shorter-duration guard are cleared so that values from
            // the previous item do not carry over into this one.
            currentPositionMillis = 0
            windowStartTimeMillis = 0
            currentDurationMillis = C.TIME_UNSET
            receivedBadDuration = false
            isReadyForTextTrackSelection = false

            // Without a DRM configuration, the license argument is the text "null" from Kotlin's
            // toString on a null value. The start position is clamped to 0..Int.MAX_VALUE, so the
            // default 4294967295 becomes 2147483647 and a negative position becomes 0.
            nativePlayer.nLoad(
                localConfig.uri.toString(),
                localConfig.drmConfiguration?.licenseUri.toString(),
                videoIndex(localConfig.streamKeys),
                audioIndexes(localConfig.streamKeys),
                subtitleIndexes(localConfig.streamKeys),
                startPositionMs.coerceIn(0, Int.MAX_VALUE.toLong()).toInt(),
                startProgramDateTimeMs,
                pcsConfig
            )
            // Set only after nLoad returns, and cleared again by setMediaItem.
            isMediaItemLoaded = true
            return
        }
        Timber.e("load() called with invalid MediaItem")
    }

    override fun addListener(listener: Player.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Player.Listener) {
        listeners.remove(listener)
    }

    override fun getTrackSelectionParameters(): TrackSelectionParameters {
        return trackManager.currentTrackParams
    }

    override fun setTrackSelectionParameters(parameters: TrackSelectionParameters) {
        trackManager.setTrackSelectionParameters(parameters, isReadyForTextTrackSelection)
    }

    @Keep
    fun selectAudio() {
        trackManager.selectAudioTrackFromParameters()
    }

    @Keep
    fun selectText() {
        // Only the first call after a load applies the text selection from the parameters. Later
        // calls do nothing until the next load clears the gate.
        if (!isReadyForTextTrackSelection) {
            isReadyForTextTrackSelection = true
            trackManager.selectTextTrackFromParameters()
        }
    }

    override fun pause() {
        Timber.d("pause() called")
        setPlayWhenReady(false)
    }

    override fun play() {
        Timber.d("play() called")
        setPlayWhenReady(true)
    }

    /**
     * Acts only on a change. Native play or pause is issued only while READY; otherwise the flag
     * is just stored and setPlaybackState applies it when READY arrives. Listeners are told in
     * both cases.
     */
    override fun setPlayWhenReady(playWhenReady: Boolean) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady
            if (playbackState == Player.STATE_READY) {
                if (playWhenReady) {
                    Timber.d("setPlayWhenReady calling nPlay()")
                    nativePlayer.nPlay()
                    shouldPlayWhenSeekFinishes = playWhenReady
                } else {
                    Timber.d("setPlayWhenReady calling nPause()")
                    nativePlayer.nPause()
                    shouldPlayWhenSeekFinishes = playWhenReady
                }
            }
            listeners.onPlayWhenReadyChanged(playWhenReady, 1)
        }
    }

    @Keep
    fun setIsAdPlaying(isPlayingAd: Boolean) {
        isAdPlaying = isPlayingAd
    }

    override fun isPlayingAd(): Boolean {
        return isAdPlaying
    }

    @Keep
    fun setSeekingFlag(flag: Boolean) {
        isSeeking = flag
    }

    // Stores whether the current playback is a live playback
    @Keep
    fun setPlaylistType(playlistType: MediaXPlaylistType) {
        // Live always counts as live, and Event counts only while no end-playlist tag has been
        // seen. Event with hasEndPlaylistTag false gives true; VOD gives false.
        isLive = playlistType == MediaXPlaylistType.Live ||
                (playlistType == MediaXPlaylistType.Event && !hasEndPlaylistTag)
        Timber.d("setPlaylistType: playlistType:$playlistType isLive=$isLive")
    }

    @Keep
    fun setBreakId(breakId: String) {
        currentBreakId = breakId
    }

    @Keep
    fun getBreakId(): String {
        return currentBreakId.toString()
    }

    @Keep
    fun clearBreakId() {
        currentBreakId = ""
    }

    fun sendSIMID(message: String) {
        nativePlayer.nSendSIMID(message)
    }

    @Keep
    fun setUserAgent(userAgent: String) {
        nativePlayer.nSetUserAgent(userAgent)
    }

    fun setOfflineStreamFactory(offlineStreamFactory: OfflineStreamFactory?) {
        ADKHttp.setOfflineStreamFactory(offlineStreamFactory)
    }

    fun isExperimentEnabled(featureId: String, variantId: String): Boolean {
        // True only when the map exists and maps featureId to exactly variantId. A missing key
        // yields null, which never equals a String.
        return weaponXExperimentMap != null && weaponXExperimentMap[featureId] == variantId
    }

    override fun stop() {
        stateMachine.onStop()
    }

    override fun release() {
        Timber.i("release()")
        // playbackState is cleared before the state machine runs its release path, so
        // getPlaybackState reads IDLE from here on.
        playbackState = null
        stateMachine.onRelease()
    }

    override fun close() {
        release()
    }

    @Keep
    fun reload() {
        stateMachine.onReload()
    }

    fun storeLicense(license: ByteArray) {
        // An empty license is reported as a fatal error and is not sent to the native player.
        if (license.isNotEmpty()) {
            nativePlayer.nStoreLicense(license)
        } else {
            Timber.e("Invalid length license sent to MediaX player!")
            playerError(
                PlaybackException(
                    "MediaX player Error failed storeLicense for length 0 license",
                    null, 6000
                ),
                true
            )
        }
    }

    @Keep
    fun setHasEndPlaylistTag(hasEndPlaylistTag: Boolean) {
        Timber.d("setHasEndPlaylistTag: ${this.hasEndPlaylistTag} -> $hasEndPlaylistTag")
        this.hasEndPlaylistTag = hasEndPlaylistTag
        // An end tag forces non-live. Clearing the tag does not make the item live again until
        // setPlaylistType runs.
        if (hasEndPlaylistTag) {
            isLive = false
        }
    }

    // Starts the service thread unless one is already running.
    fun startServiceThread() {
        val smt = serviceThread
        // A thread counts as running only if it is alive and not interrupted. Otherwise the
        // factory supplies a new one, which may be null, leaving serviceThread null.
        if (smt != null && smt.isAlive && !smt.isInterrupted) {
            // thread is already running
            return
        }

        val thread = serviceThreadFactory.serviceThread(this)
        serviceThread = thread
        thread?.start()
    }

    fun stopServiceThread() {
        serviceThread?.apply {
            // Raises the shutdown flag, then waits up to shutdownMs (2500 ms) on the thread's
            // condition variable. A timeout is reported as a non-fatal error with code 1001, and
            // the reference is dropped either way.
            isShutdown?.getAndSet(true)
            if (serviceThread?.condVar?.block(shutdownMs) == false) {
                Timber.e("ServiceThread shutdown timeout")
                val error = "ServiceThread shutdown timeout"
                playerError(
                    PlaybackException(error, null, 1001),
                    isFatal = false
                )
            }
        }
        serviceThread = null
    }

    @UnstableApi
    override fun getCurrentManifest(): Any? {
        throw RuntimeException("Stub!")
    }

    override fun getCurrentTimeline(): Timeline {
        return timeline
    }

    override fun getCurrentPeriodIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getCurrentCues(): CueGroup {
        throw RuntimeException("Stub!")
    }

    override fun hasNextMediaItem(): Boolean {
        throw RuntimeException("Stub!")
    }

    override fun getNextMediaItemIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getPlaylistMetadata(): MediaMetadata {
        throw RuntimeException("Stub!")
    }

    override fun setPlaylistMetadata(mediaMetadata: MediaMetadata) {
        throw RuntimeException("Stub!")
    }

    override fun getMediaMetadata(): MediaMetadata {
        throw RuntimeException("Stub!")
    }

    override fun getShuffleModeEnabled(): Boolean {
        throw RuntimeException("Stub!")
    }

    override fun setShuffleModeEnabled(shuffleModeEnabled: Boolean) {
        throw RuntimeException("Stub!")
    }

    override fun isLoading(): Boolean {
        return playbackState?.let { it == Player.STATE_BUFFERING } ?: false
    }

    override fun getSeekBackIncrement(): Long {
        return 30_000
    }

    override fun getSeekForwardIncrement(): Long {
        return 30_000
    }

    override fun getMaxSeekToPreviousPosition(): Long {
        return 3_000
    }

    override fun getMediaItemCount(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getMediaItemAt(index: Int): MediaItem {
        throw RuntimeException("Stub!")
    }

    override fun isCurrentMediaItemDynamic(): Boolean {
        // Reads through the reused window object. An empty timeline, before updateTimeline, reads
        // as neither dynamic nor seekable.
        if (timeline.isEmpty) {
            return false
        }

        return timeline.getWindow(currentMediaItemIndex, window).isDynamic
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        if (timeline.isEmpty) {
            return false
        }

        return timeline.getWindow(currentMediaItemIndex, window).isSeekable
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowDynamic(): Boolean {
        return isCurrentMediaItemDynamic()
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowLive(): Boolean {
        return isCurrentMediaItemLive()
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun isCurrentWindowSeekable(): Boolean {
        return isCurrentMediaItemSeekable()
    }

    override fun isCommandAvailable(command: Int): Boolean {
        throw RuntimeException("Stub!")
    }

    override fun canAdvertiseSession(): Boolean {
        return true
    }

    override fun getRepeatMode(): Int {
        throw RuntimeException("Stub!")
    }

    override fun removeMediaItem(index: Int) {
        throw RuntimeException("Stub!")
    }

    override fun getAvailableCommands(): Player.Commands {
        throw RuntimeException("Stub!")
    }

    override fun getCurrentMediaItem(): MediaItem? {
        return currentMediaItem
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        throw RuntimeException("Stub!")
    }

    override fun hasPreviousMediaItem(): Boolean {
        throw RuntimeException("Stub!")
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getNextWindowIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun getBufferedPercentage(): Int {
        return 0
    }

    override fun getPlaybackParameters(): PlaybackParameters {
        return currentPlaybackParameters
    }

    override fun getPlaybackSuppressionReason(): Int {
        return Player.PLAYBACK_SUPPRESSION_REASON_NONE
    }

    override fun getPlayerError(): PlaybackException? {
        return fatalError
    }

    override fun getPreviousMediaItemIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun setRepeatMode(repeatMode: Int) {
        throw RuntimeException("Stub!")
    }

    @Deprecated("Deprecated in Java")
    @UnstableApi
    override fun getPreviousWindowIndex(): Int {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItems(mediaItems: MutableList<MediaItem>, resetPosition: Boolean) {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItems(
        mediaItems: MutableList<MediaItem>,
        startIndex: Int,
        startPositionMs: Long
    ) {
        throw RuntimeException("Stub!")
    }

    override fun setMediaItem(mediaItem: MediaItem) {
        setMediaItem(mediaItem, C.TIME_UNSET)
    }

    override fun setMediaItem(mediaItem: MediaItem, startPositionMs: Long) {
        // Only stores the item: nothing reaches the native player until prepare(). The null state
        // makes isPlaying and isLoading false, and C.TIME_UNSET maps to the default start
        // position.
        isMediaItemLoaded = false
        playbackState = null
        currentMediaItem = mediaItem
        this.startPositionMs = if (startPositionMs == C.TIME_UNSET) START_POSITION_DEFAULT else startPositionMs

        Timber.d("setMediaItem startPosition in MS: ${this.startPositionMs}")
    }

    override fun setMediaItem(mediaItem: MediaItem, resetPosition: Boolean) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItem(mediaItem: MediaItem) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItem(index: Int, mediaItem: MediaItem) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItems(mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun addMediaItems(index: Int, mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun seekTo(positionMs: Long) {
        Timber.d("seekTo: $positionMs")
        // While the player is idle, the position is stored and used as the start position of the
        // next load instead of seeking the native player.
        if (playbackState == Player.STATE_IDLE) {
            // The check compares the stored value, so a null state, after setMediaItem or release,
            // takes the native seek branch below. STATE_IDLE is set by playerError on a fatal
            // error.
            startPositionMs = positionMs
        } else {
            // Seeks landing within 30000 ms of the end start playback first. With a duration of
            // 600000, seeking to 580000 leaves 20000 < 30000, so nPlay runs, and nSeek then
            // receives 580.0 seconds.
            if (currentDurationMillis != C.TIME_UNSET && (currentDurationMillis - positionMs) < 30000) {
                Timber.i("seek: Calling play as seek would end too close to content length to continue")
                nativePlayer.nPlay()
            }
            nativePlayer.nSeek(positionMs / 1000F)
        }
    }

    override fun seekToDefaultPosition() {
        // Live items jump to the live edge, and all others go to position 0.
        if (isCurrentMediaItemLive) {
            Timber.d("seekToDefaultPosition for live")
            nativePlayer.nSeekToLive()
        } else {
            Timber.d("seekToDefaultPosition")
            nativePlayer.nSeek(0f)
        }
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        throw RuntimeException("Stub!")
    }

    fun seekToLive() {
        if (isCurrentMediaItemLive) {
            Timber.d("seekToLive")
            nativePlayer.nSeekToLive()
        }
    }

    override fun removeMediaItems(fromIndex: Int, toIndex: Int) {
        throw RuntimeException("Stub!")
    }

    override fun getCurrentAdIndexInAdGroup(): Int {
        if (isPlayingAd()) {
            // During an ad, both ad indexes read 1. Otherwise they read C.INDEX_UNSET.
            return 1
        }

        return C.INDEX_UNSET
    }

    override fun getCurrentAdGroupIndex(): Int {
        if (isPlayingAd()) {
            return 1
        }

        return C.INDEX_UNSET
    }

    override fun getApplicationLooper(): Looper {
        return Looper.getMainLooper()
    }

    override fun replaceMediaItem(index: Int, mediaItem: MediaItem) {
        throw RuntimeException("Stub!")
    }

    override fun replaceMediaItems(fromIndex: Int, toIndex: Int, mediaItems: MutableList<MediaItem>) {
        throw RuntimeException("Stub!")
    }

    override fun prepare() {
        if (currentMediaItem == null) {
            Timber.e("prepare() called without a MediaItem")
            return
        }
        // Puts back the real native player that a fatal error replaced. The state machine then
        // decides: from INITIALIZED it loads; from LOADED it starts a reload; from STOPPING it
        // enters CDN fallback; from STOPPED it brings up and loads.
        nativePlayer = nativePlayerImpl
        stateMachine.onPrepare()
    }

    override fun moveMediaItems(fromIndex: Int, toIndex: Int, newIndex: Int) {
        throw RuntimeException("Stub!")
    }

    override fun seekToNextMediaItem() {
        throw RuntimeException("Stub!")
    }

    override fun seekToPreviousMediaItem() {
        throw RuntimeException("Stub!")
    }

    override fun seekToPrevious() {
        throw RuntimeException("Stub!")
    }

    override fun clearMediaItems() {
        throw RuntimeException("Stub!")
    }

    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        throw RuntimeException("Stub!")
    }

    override fun getVolume(): Float {
        val volume = nativePlayer.nGetVolume()
        Timber.d("Get Volume from Audio track is: $volume")
        return volume
    }

    override fun setVolume(volume: Float) {
        if (nativePlayer.nSetVolume(volume)) {
            Timber.d("Set Volume Failed for Audio track")
            return
        }
        Timber.d("Set Volume Success for Audio track")
    }

    override fun getCurrentPosition(): Long {
        // During an ad, the position comes from AmpManager; otherwise it is the last content
        // position reported through setCurrentPosition.
        return if (isPlayingAd()) {
            ampManager.resolveInsertionPosition()
        } else {
            contentPosition
        }
    }

    override fun getAudioAttributes(): AudioAttributes {
        throw RuntimeException("Stub!")
    }

    override fun setAudioAttributes(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) {
        TODO("Not yet implemented")
    }

    fun getVersion(): String {
        return "6.0.12-dmp " + nativePlayer.nGetVersion()
    }

    override fun seekToNext() {
        throw RuntimeException("Stub!")
    }

    override fun isCurrentMediaItemLive(): Boolean {
        return isLive
    }

    override fun setPlaybackSpeed(playSpeed: Float) {
        // Outside READY the speed is not sent, and the stored parameters fall back to 1.0.
        if (playbackState != Player.STATE_READY) {
            Timber.w("setPlaybackSpeed called while player is in invalid state - $playbackState")
            currentPlaybackParameters = PlaybackParameters(1.0f)
            return
        }

        nativePlayer.nSetPlaybackSpeed(playSpeed)
    }

    override fun setPlaybackParameters(playbackParameters: PlaybackParameters) {
        // Speed is clamped to 0.75..1.25, so 2.0 becomes 1.25 with a warning, and pitch is
        // dropped. The stored value is then reset to 1.0 by setPlaybackSpeed if the player is not
        // READY.
        currentPlaybackParameters =
            PlaybackParameters(playbackParameters.speed.coerceIn(0.75f, 1.25f))
        if (playbackParameters.pitch != 1.0f) {
            Timber.w(
                "MediaXPlayer does not support pitch shifting. Ignoring modifier " +
                        "of: ${playbackParameters.pitch}."
            )
        }
        if (currentPlaybackParameters.speed != playbackParameters.speed) {
            Timber.w(
                "Play speed of ${playbackParameters.speed} not supported, capping to: " +
                        "${currentPlaybackParameters.speed}."
            )
        }
        setPlaybackSpeed(currentPlaybackParameters.speed)
    }

    @Keep
    fun setPlaybackState(playbackState: Int) {
        // Acts only on a change. On entering READY, a pending play is issued and the start
        // position and program date time return to their defaults, so a later load does not reuse
        // them. nPause then follows if the application has paused. Listeners are notified last.
        if (this.playbackState != playbackState) {
            Timber.d(
                "setPlaybackState: ${getPlaybackStateString(this.playbackState)} -> " +
                        getPlaybackStateString(playbackState)
            )
            this.playbackState = playbackState
            if (playbackState == Player.STATE_READY) {
                if (shouldPlayWhenSeekFinishes) {
                    Timber.d("Call would have resulted in a lost play due to seek. Calling play")
                    nativePlayer.nPlay()
                    shouldPlayWhenSeekFinishes = false
                }
                startPositionMs = START_POSITION_DEFAULT
                startProgramDateTimeMs = START_PROGRAM_DATE_TIME_MS_DEFAULT
                if (!playWhenReady) {
                    nativePlayer.nPause()
                }
            }
            listeners.onPlaybackStateChanged(playbackState)
        }
    }

    fun setStartProgramDateTimeMs(startProgramDateTimeMs: Long) {
        this.startProgramDateTimeMs = startProgramDateTimeMs
    }

    @Keep
    fun getPreferredAudioLanguage(): String {
        return trackManager.preferredAudioLanguage
    }

    @Keep
    fun getPreferredSubtitleLanguage(): String? {
        return trackManager.preferredSubtitleLanguage
    }

    @Keep
    fun isAudioPreferenceDescriptive(): Boolean {
        return trackManager.isAudioPreferenceDescriptive()
    }

    @Keep
    fun isSubtitlePreferenceDescriptive(): Boolean {
        return trackManager.isSubtitlePreferenceDescriptive()
    }

    @Keep
    fun getMediaXAudioTrackIndex(): Byte {
        return if (trackManager.mediaXAudioTrackIndex != null) {
            trackManager.mediaXAudioTrackIndex!!.toByte()
        } else {
            Timber.e("Audio Track index requested before it's available.")
            0
        }
    }

    @Keep
    fun getMediaXTextTrackIndex(): Int {
        return if (trackManager.mediaXTextTrackIndex != null) {
            trackManager.mediaXTextTrackIndex!!.toInt()
        } else {
            -1
        }
    }

    /**
     * Errors with these codes skip stop() in playerError, so the lifecycle state and surface are
     * left as they are.
     */
    fun isCdnError(error: PlaybackException) : Boolean {
        return when (error.errorCode) {
            5904,
            5905,
            5400,
            5402,
            5403,
            5590 -> { true }
            else -> {
                false
            }
        }
    }

    private fun isRetryableAudioDecoderError(error: PlaybackException) : Boolean {
        return when (error.errorCode) {
            // Retryable while the count is below the configured limit. With a limit of 3, errors
            // at counts 0, 1 and 2 are retried, and the fourth error stops playback.
            5202 -> { audioRetries < currentPlayerConfig.audioRetriesLimit }
            else -> {
                false
            }
        }
    }

    @Keep
    fun playerError(error: PlaybackException, isFatal: Boolean) {
        // A fatal error sets IDLE and records the error. Unless the error is a CDN or retryable
        // audio error, the lifecycle is also stopped and the surface reported destroyed. Every
        // fatal path then installs NativePlayerDetach until the next prepare() and calls
        // onPlayerError. Non-fatal errors only reach onPlayerRecoverableError.
        if (isFatal) {
            playbackState = Player.STATE_IDLE
            fatalError = error
            if (!isCdnError(error) && !isRetryableAudioDecoderError(error)) {
                stop()
                nativePlayer.onSurfaceDestroyed(mSurface)
            } else if (isRetryableAudioDecoderError(error)) {
               audioRetries += 1
            }
            nativePlayer = NativePlayerDetach(nativePlayerImpl)
            listeners.onPlayerError(error)
            return
        }
        listeners.onPlayerRecoverableError(error)
    }

    /**
     * Declaration order matters, because setLastBufferingType maps an incoming Int to an entry by
     * its ordinal.
     */
    enum class MediaXBufferingType {
        Unknown,
        Initializing,
        Seeking,
        Rebuffering,
        AudioSwitch
    }

    enum class BufferType {
        Initializing,
        Seeking,
        Resuming,
        Buffering,
        Rebuffering,
        StalePlaylist,
        SegmentGap,
        SegmentDownloadFailure,
        Unknown
    }

    @Keep
    fun handleOnProfileEvent(profileEvent: ProfileEvent) {
        // The video track list is replaced by the single track from the profile event before
        // listeners are told.
        trackManager.videoTracks = listOf(profileEvent.into())
        listeners.onTracksChanged(trackManager.getCurrentTracks())
        listeners.onProfileEvent(profileEvent)
    }

    @Keep
    fun setLastBufferingType(bufferingType: Int) {
        // Make sure bufferingType value will never exceed range
        val mediaXBufferingType =
            if (bufferingType in MediaXBufferingType.values().indices) {
                MediaXBufferingType.values()[bufferingType]
            } else {
                MediaXBufferingType.Unknown
            }

        val bufferType = when (mediaXBufferingType) {
            MediaXBufferingType.Unknown -> { BufferType.Unknown }
            MediaXBufferingType.Rebuffering -> { BufferType.Rebuffering }
            MediaXBufferingType.Initializing -> { BufferType.Buffering }
            MediaXBufferingType.Seeking,
            MediaXBufferingType.AudioSwitch -> { BufferType.Seeking }
        }
        Timber.d("setLastBufferingType($mediaXBufferingType): $lastBufferingType -> $bufferType")
        lastBufferingType = bufferType
    }

    /**
     * Rebuilds the timeline from the current duration and live flag. 600000 ms becomes 600000000
     * µs for both the window and the period. The window is always marked seekable, is dynamic only
     * for live items, and carries the item's liveConfiguration when live.
     */
    fun updateTimeline() {
        val windowStart = Timeline.Window()
        // Unset duration (C.TIME_UNSET) is kept as unset, so a timeline built before a duration
        // arrives carries unset.
        val durationUs = if (contentDuration == C.TIME_UNSET) C.TIME_UNSET
            else contentDuration.milliseconds.toLong(DurationUnit.MICROSECONDS)
        windowStart.set(
            Timeline.Window.SINGLE_WINDOW_UID,
            currentMediaItem,
            null,
            C.TIME_UNSET,
            windowStartTimeMs,
            C.TIME_UNSET,
            true,
            isCurrentMediaItemLive,
            if (isCurrentMediaItemLive) currentMediaItem!!.liveConfiguration else null,
            0,
            durationUs,
            0,
            0,
            0
        )
        val periodStart = Timeline.Period()
        periodStart.set(null, Timeline.Window.SINGLE_WINDOW_UID, 0, durationUs, 0)
        timeline = Timeline.RemotableTimeline(
            ImmutableList.of(windowStart),
            ImmutableList.of(periodStart),
            intArrayOf(0)
        )
    }

    // ################################## MXListeners ##################################

    @Keep
    fun handleOnPositionDiscontinuity(
        oldPosition: Player.PositionInfo?,
        newPosition: Player.PositionInfo?,
        reason: Int
    ) {
        Timber.d("onPositionDiscontinuity is triggered, reason=$reason")
        // Both positions must be non-null, because they are dereferenced with !!.
        listeners.onPositionDiscontinuity(oldPosition!!, newPosition!!, reason)
    }

    @Keep
    fun handleOnTimelineChanged(reason: Int) {
        Timber.d("onTimelineChanged is triggered, reason=$reason")
        listeners.onTimelineChanged(currentTimeline, reason)
    }

    @Keep
    fun handleOnAudioTrackChanged(audioTrack: AudioTrack) {
        trackManager.currentAudioTrack = audioTrack
        listeners.onTracksChanged(trackManager.getCurrentTracks())
    }

    @Keep
    fun handleOnTextTrackChanged(textTrack: TextTrack) {
        trackManager.currentTextTrack = textTrack
        listeners.onTracksChanged(trackManager.getCurrentTracks())
    }

    @Keep
    fun handleOnTracksChanged() {
        // Both audio and text lists are replaced from the native player before one tracks-changed
        // notification goes out.
        trackManager.audioTracks =
            Java2RustUtils.getObjectCasted(nativePlayer.nGetAudioTracks()) as List<AudioTrack>

        trackManager.textTracks =
            Java2RustUtils.getObjectCasted(nativePlayer.nGetTextTracks()) as List<TextTrack>

        listeners.onTracksChanged(trackManager.getCurrentTracks())
    }

    init {
        // Runs after all property initializers above, using the nativePlayer given to the
        // constructor. The context is set and any view is detached, then native init runs, then
        // the service thread starts. AmpManager is created last.
        this.nativePlayer.setContext(uiContext)
        registerSurfaceView(null)
        this.nativePlayer.nAdkInit()
        this.nativePlayer.nInit()
        startServiceThread()
        ampManager = AmpManager(this, provider!!)
    }

    companion object {
        const val TEXT_ALIGNMENT_MIDDLE = 0
        const val TEXT_ALIGNMENT_START = 1
        const val TEXT_ALIGNMENT_END = 2
        const val TEXT_ALIGNMENT_LEFT = 3
        const val TEXT_ALIGNMENT_RIGHT = 4
        const val LINE_ALIGN_START = 0
        const val LINE_ALIGN_CENTER = 1
        const val LINE_ALIGN_END = 2
        const val VERTICAL_TYPE_HORIZONTAL = 0
        const val VERTICAL_TYPE_RL = 1
        const val VERTICAL_TYPE_LR = 2
        /**
         * Reset value for startProgramDateTimeMs, also used as its initial value.
         */
        private const val START_PROGRAM_DATE_TIME_MS_DEFAULT: Long = Long.MAX_VALUE
        /**
         * -1 masked to its low 32 bits gives 4294967295. nLoad clamps this to Int.MAX_VALUE.
         */
        private const val START_POSITION_DEFAULT = -1L and 0xffffffffL
        /**
         * StreamKey group indexes used to sort keys into video, audio and subtitle selections for
         * nLoad.
         */
        private const val VIDEO_GROUP_INDEX = 0
        private const val AUDIO_GROUP_INDEX = 1
        private const val SUBTITLE_GROUP_INDEX = 2
    }
}
