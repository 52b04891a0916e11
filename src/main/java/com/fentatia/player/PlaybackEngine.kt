package com.fentatia.player

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import com.fentatia.player.bif.BifSpec
import com.fentatia.player.config.PlayerViewParameters
import com.fentatia.player.delegates.getUriFromResource
import com.fentatia.player.delegates.trickplay.ThumbnailDownloadManager
import com.fentatia.player.error.BTMPErrorMapper
import com.fentatia.player.event.Schedule
import com.fentatia.player.event.SkipViewSchedule
import com.fentatia.player.mel.InterstitialControllerFactory
import com.fentatia.player.mel.PlaybackSessionFactory
import com.fentatia.player.provider.PlaybackEngineActionProvider
import com.fentatia.player.session.SessionStore
import com.fentatia.player.stream.config.StreamConfig
import com.fentatia.player.stream.config.StreamConfigStore
import com.jalvivik.androidmediaplugin.PluginRegistry2
import com.jalnovo.sdk.media.MediaApi
import com.jalnovo.sdk.media.MediaDescriptor
import com.jalnovo.sdk.media.MediaItem
import com.jalnovo.sdk.media.PlaybackContextOptions
import com.jalnovo.sdk.media.PlaybackIntent
import com.jalnovo.sdk.media.adapters.PlayerAdapter
import com.jalnovo.sdk.media.qoe.PlaybackMode
import com.jalnovo.sdk.media.qoe.ProductType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.DateTime
import timber.log.Timber
import kotlin.math.min

class PlaybackEngine(
    val player: Player,
    val videoPlayer: VideoPlayer,
    val playerAdapter: PlayerAdapter,
    val events: PlayerEvents,
    val preferences: PlayerPreferences,
    val streamConfigStore: StreamConfigStore,
    val engineProperties: EngineProperties,
    ampProvider: PluginRegistry2?,
    val errorMapper: BTMPErrorMapper,
    val sessionStore: SessionStore,
    val controllerDelegates: ControllerDelegates,
    val playbackSessionFactory: PlaybackSessionFactory,
    val interstitialControllerFactory: InterstitialControllerFactory,
    val lifecycleAwareDelegates: LifecycleAwareDelegates = LifecycleAwareDelegates(controllerDelegates.delegates),
    val thumbnailDownloadManager: ThumbnailDownloadManager = ThumbnailDownloadManager(events, Schedulers.single()),
    val publishSessionToAMP: () -> Unit = {},
    private val detachAction: () -> Unit = {}
) {
    /** The AMP provider passed in is not kept; this always returns null. */
    val ampProvider: PluginRegistry2?
        get() = null

    val streamConfig: StreamConfig
        get() = streamConfigStore.streamConfig()

    // Hides the live controls layer and keeps the VOD controls layer in step with the controls.
    private fun applyVODLayerCouplingDecoupling() {
        events.hideLayer(R.id.tag_layer_live_controls)
        events.syncLayerWithControls(R.id.tag_layer_vod_controls)
    }

    // Attaches the video view to the player before the controller delegates start observing. Audio
    // attributes are then derived from the stream config, and events.attach() runs last, once the
    // layers are set.
    fun attachToPlayerView(
        lifecycleOwner: LifecycleOwner,
        parameters: PlayerViewParameters,
        playerView: PlayerView
    ) {
        videoPlayer.setRenderingView(playerView.videoView)
        checkSurfaceViewForDRM(playerView)
        controllerDelegates.observe(lifecycleOwner, playerView, parameters)

        // When the stream config disables spatialization, audio is never spatialized; otherwise
        // the platform decides.
        val disableSpatialization = if (streamConfig.disableSpatialization) {
            C.SPATIALIZATION_BEHAVIOR_NEVER
        } else {
            C.SPATIALIZATION_BEHAVIOR_AUTO
        }

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .setSpatializationBehavior(disableSpatialization)
            .build()
        // Whether audio focus is requested is decided by the view parameters.
        videoPlayer.setAudioAttributes(audioAttributes, parameters.shouldRequestAudioFocus)

        applyVODLayerCouplingDecoupling()
        events.attach()
    }

    // Only clears the rendering view; the player itself is not released here.
    fun detachFromPlayerView() {
        videoPlayer.setRenderingView(null)
    }

    /** Cleans up the session store for the next session. */
    fun cleanUpForNextSession(playbackIntent: PlaybackIntent): Observable<Unit> =
        sessionStore.cleanUpForNextSession(playbackIntent)

    fun contentAdvisoryVisible(visible: Boolean) {
        events.contentAdvisoryVisible(visible)
    }

    /** Sets the content start date on the video player. */
    fun contentStartDate(contentStartDate: DateTime) {
        videoPlayer.setContentStartDate(contentStartDate)
    }

    /** Creates the playback session if missing and uses the session store as return strategy. */
    fun createPlaybackSessionIfMissingAndSetReturnStrategy() {
        Timber.d("playback: createPlaybackSessionIfMissingAndSetReturnStrategy")
        ensureListenersAreSet()
        sessionStore.createPlaybackSessionIfMissing()
        setPlaybackReturnStrategy(sessionStore)
    }

    /** Forwards key events to the player events; never consumes them. */
    fun dispatchKeyEvent(event: KeyEvent): Boolean {
        Timber.d("dispatchKeyEvent $event")
        events.keyEvent(event)
        return false
    }

    /** Forwards motion events to the player events; never consumes them. */
    fun dispatchMotionEvent(event: MotionEvent): Boolean {
        events.motionEvent(event)
        return false
    }

    /** Fetches a MediaItem for the descriptor with the given playback options. */
    fun fetchMediaItem(
        descriptor: MediaDescriptor,
        mediaApi: MediaApi,
        playbackIntent: PlaybackIntent,
        productType: ProductType,
        isPreBuffering: Boolean,
        isOffline: Boolean,
        playbackSnapshotsEnabled: Boolean,
        contentKeys: Map<String, String>,
        data: Map<String, Any>,
        interactionId: String?,
        startupContext: Map<String, Any>?,
        pqmVersion: String?,
        pqmGroupId: String?
    ): Single<out MediaItem> {
        // The final false and the player name and version come from this engine, not from the
        // caller. The argument order here must match the PlaybackContextOptions constructor.
        val options = PlaybackContextOptions(
            playbackIntent,
            productType,
            isPreBuffering,
            isOffline,
            interactionId,
            contentKeys,
            data,
            playbackSnapshotsEnabled,
            startupContext,
            pqmVersion,
            pqmGroupId,
            videoPlayer.playerName,
            videoPlayer.playerVersion,
            false
        )
        return fetchMediaItem(descriptor, mediaApi, options)
    }

    /** Forwards the lifecycle event to the lifecycle-aware delegates. */
    fun lifecycleDestroy() {
        sessionStore.clear()
        playerAdapter.clean()
        lifecycleAwareDelegates.onLifecycleDestroy()
        thumbnailDownloadManager.clear()
        streamConfigStore.onDestroyPlayer()
        events.destroy()
        videoPlayer.release()
        detachAction()
    }

    /** Forwards the lifecycle event to the lifecycle-aware delegates. */
    fun lifecyclePause() {
        lifecycleAwareDelegates.onLifecyclePause()
    }

    /** Forwards the lifecycle event to the lifecycle-aware delegates. */
    fun lifecycleResume() {
        lifecycleAwareDelegates.onLifecycleResume()
    }

    /** Forwards the lifecycle event to the lifecycle-aware delegates. */
    fun lifecycleStart() {
        lifecycleAwareDelegates.onLifecycleStart()
    }

    /** Forwards the lifecycle event to the lifecycle-aware delegates. */
    fun lifecycleStop() {
        lifecycleAwareDelegates.onLifecycleStop()
    }

    /** Called when the Player's Activity Finishes */
    fun onActivityFinish() {
        lifecycleAwareDelegates.onActivityFinish()
    }

    /** Notifies the delegates and the player events of a back press; always returns true. */
    fun onBackPressed(): Boolean {
        lifecycleAwareDelegates.onBackPressed()
        events.backPressed()
        return true
    }

    /** Called when the Activity Configuration changes */
    fun onConfigurationChanged(newConfig: Configuration) {
        events.orientation(newConfig.orientation)
    }

    /** Hands this engine to every [PlaybackEngineActionProvider] found in the menu. */
    fun onCreateOptionsMenu(menu: Menu) {
        // Null items are skipped, and only providers of type PlaybackEngineActionProvider receive
        // this engine.
        for (i in 0 until menu.size()) {
            val menuItem: MenuItem? = menu.getItem(i)
            if (menuItem != null) {
                val actionProvider = MenuItemCompat.getActionProvider(menuItem)
                if (actionProvider is PlaybackEngineActionProvider) {
                    actionProvider.setPlaybackEngine(this)
                }
            }
        }
    }

    /** Broadcast any pip triggered events, setting playback mode based on this value. */
    fun pipModeChanged(inPictureInPictureMode: Boolean) {
        events.pipModeChanged(inPictureInPictureMode)
        updatePlaybackMode(inPictureInPictureMode.toPlaybackMode())
    }

    // Resets per-media state before new content loads. The start offset, estimated max time and
    // end offset go to zero, the live flag and forced no-seek go to false, skip and up-next
    // schedules are emptied, and the manifest start date is set to -1.
    fun resetOffsets() {
        setStartTimeOffsetMs(0)
        setEstimatedMaxTime(0) // clean up old value
        events.showAsLive(false)
        events.endTimeOffset(0)
        events.skipViewSchedule(emptyList())
        events.upNext().upNextSchedule(Schedule()) // clean up old value
        events.resetMaxTimeChanged()
        events.resetForNewMedia()
        events.setForceNoSeek(false)
        // -1 is the value this reset stores for the manifest start date.
        videoPlayer.setManifestStartDateMs(-1L)
    }

    /** Sets the scheduled end date on the video player. */
    fun scheduledEndDate(scheduledEndDate: DateTime) {
        videoPlayer.setScheduledEndDate(scheduledEndDate)
    }

    /** Sets the active aspect ratio for the provided view using the [Scalable] interface. */
    fun setActiveAspectRatio(playerView: PlayerView, activeAspectRatio: Float) {
        setActiveAspectRatio(playerView.videoView, activeAspectRatio)
    }

    /** Sets the active aspect ratio if the view is [Scalable]; does nothing otherwise. */
    fun setActiveAspectRatio(view: View?, activeAspectRatio: Float) {
        // Views that are null or not Scalable are ignored without error.
        val scalable = view as? Scalable ?: return
        scalable.setActiveAspectRatio(activeAspectRatio)
    }

    /** Set audio settings; the USER preference for audio language as well as the audio description preference */
    fun setAudioSettings(language: String?, isAudioDescriptive: Boolean) {
        videoPlayer.setPreferredAudioLanguage(language)
        videoPlayer.shouldPreferDescriptiveAudio(isAudioDescriptive)
    }

    /** Set the estimated duration for the vod.  */
    fun setEstimatedMaxTime(milliseconds: Long) {
        events.estimatedMaxTime(milliseconds)
    }

    /** Enable or disable fast forward and rewind. */
    fun setFastForwardAndRewindEnabled(enabled: Boolean) {
        events.fastForwardAndRewindEnabledChanged(enabled = enabled)
    }

    /** Sets the default Jump Seek amount of time in seconds. */
    fun setJumpSeekAmount(seconds: Int) {
        events.jumpSeekAmountChanged(seconds)
    }

    // Caps the value at MAX_KBPS before multiplying by 1000 so the bits-per-second result stays
    // within Int range. For example, 5000 kbps gives 5,000,000, while Int.MAX_VALUE kbps is
    // clamped to 2,147,483 and gives 2,147,483,000. Both -1 arguments are passed unchanged as the
    // width and height limits.
    fun setMaxBitrate(kbps: Int): PlaybackEngine {
        videoPlayer.setMaxVideoSize(
            -1,
            -1,
            min(MAX_KBPS, kbps) * 1000
        )
        return this
    }

    /**
     * Sets the playback return strategy on the video player
     *
     * @param returnStrategy the strategy to use
     */
    fun setPlaybackReturnStrategy(returnStrategy: ReturnStrategy) {
        videoPlayer.setPlaybackReturnStrategy(returnStrategy)
    }

    // The drawable resource is turned into a Uri and sent out as a shutter image event.
    fun setShutterImage(context: Context, drawableResourceId: Int) {
        setShutterImageUri(context.getUriFromResource(drawableResourceId))
    }

    /** Sets the shutter image. */
    fun setShutterImageUri(uri: Uri) {
        events.shutterImageUriChanged(uri)
    }

    /** Provide skip view schedule to the player */
    fun setSkipViewSchedules(skipViewSchedules: List<SkipViewSchedule>) {
        events.skipViewSchedule(skipViewSchedules)
    }

    /**
     * Sets time offset for playback
     *
     * @param milliseconds Offset in milliseconds.
     */
    fun setStartTimeOffsetMs(milliseconds: Long) {
        videoPlayer.setStartTimeOffset(milliseconds)
    }

    /** Set subtitle settings; subtitle language preference and whether subtitles should be shown */
    fun setSubtitleSettings(
        language: String?,
        isTextDescriptive: Boolean,
        displaySubtitles: Boolean
    ) {
        // When subtitles are hidden, the caller's language and SDH preference are ignored and both
        // are cleared.
        if (displaySubtitles) {
            videoPlayer.isClosedCaptionsEnabled = true
            videoPlayer.setPreferredSubtitleLanguage(language)
            videoPlayer.shouldPreferSubtitleSDH(isTextDescriptive)
        } else {
            videoPlayer.isClosedCaptionsEnabled = false
            videoPlayer.setPreferredSubtitleLanguage(null)
            videoPlayer.shouldPreferSubtitleSDH(false)
        }
    }

    /** Tells the player to suppress these audio languages. */
    fun setSuppressedAudioLanguages(audioLanguages: List<String>) {
        videoPlayer.setSuppressedAudioLanguages(audioLanguages)
    }

    /** Tells the player to suppress these subtitle languages. */
    fun setSuppressedSubtitleLanguages(subtitleLanguages: List<String>) {
        videoPlayer.setSuppressedSubtitleLanguages(subtitleLanguages)
    }

    /**
     * Replace all thumbnail sources
     * @param observable List of singles emitting BIFSpecs.
     */
    fun setThumbnails(observable: Single<List<Single<BifSpec>>>) {
        thumbnailDownloadManager.addAll(observable)
    }

    fun userLeaveHint() {
        lifecycleAwareDelegates.onUserLeaveHint()
    }

    /** Disables the automatic playing of content by the player until the user presses play. */
    fun waitForUserInteractionBeforePlaying(waitForUserInteraction: Boolean = true) {
        events.waitForUserInteraction(waitForUserInteraction)
    }

    private fun checkSurfaceViewForDRM(playerView: PlayerView) {
        // Currently a no-op.
    }

    private fun ensureListenersAreSet() {
        playerAdapter.setListeners()
    }

    private fun updatePlaybackMode(playbackMode: PlaybackMode) {
        playerAdapter.onPlaybackModeChanged(playbackMode)
    }

    // Records the FetchMediaItemStart event as soon as this is called, before anything subscribes.
    // Each subscription then performs its own fetch, and each success or error adds its own end or
    // error event.
    fun fetchMediaItem(
        descriptor: MediaDescriptor,
        mediaApi: MediaApi,
        playbackContextOptions: PlaybackContextOptions
    ): Single<out MediaItem> {
        events.analyticsEvents().customEvent("FetchMediaItemStart")
        return sessionStore
            .fetchMediaItem(descriptor, mediaApi, playbackContextOptions)
            .doOnSuccess {
                events.analyticsEvents().customEvent("FetchMediaItemEnd")
                publishSessionToAMP()
                events.insertionEvents().mediaItemFetched(it)
            }
            .doOnError {
                events.analyticsEvents().customEvent("FetchMediaItemError")
            }
    }

    companion object {
        /**
         * Int.MAX_VALUE / 1000, rounded down, so that MAX_KBPS * 1000 (2,147,483,000) never
         * overflows an Int in setMaxBitrate.
         */
        const val MAX_KBPS = 2147483 // roughly Integer.MAX_VALUE converted to Kbps
    }
}
