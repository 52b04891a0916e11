/*
 * Drives one DSS video player for an activity by forwarding almost every call to
 * dssVideoPlaybackManager, which must be assigned before any member that reads it is used. Many
 * calls first check isPlayerReadyToResume, which is true once the manager reports an initialized
 * player; when it is false they do nothing or return 0 or false. The coordinator also consumes
 * DssCoordinatorMediaEvent objects from DssCoordinatorRxDataBus in accept. initiatePlayback
 * subscribes to the bus, and playerPause and coordinatorLifeCycleDestroy unsubscribe. Subclasses
 * supply the pause, back-press and playback-changed hooks, and may override resume, destroy and
 * parent-view updates.
 */
package com.solrotix.fantasy.media.dss.espn

import android.app.Activity
import android.content.res.Configuration
import androidx.appcompat.widget.Toolbar

import com.fentatia.player.PlaybackEngine
import com.solrotix.android.media.chromecast.EspnVideoCastManager
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.fantasy.media.dss.controls.ClosedCaptionActionProvider
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews
import com.solrotix.utilities.LogHelper
import com.solrotix.watchespn.sdk.Airing

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Implements Consumer so that the bus can deliver events straight to accept, and
 * CastCoordinatorInteractor so that cast code can read the current airing, media, position and
 * player state through the overrides below.
 */
abstract class AbstractDssVideoPlayerCoordinator protected constructor(callerActivity: Activity, vodActivityViews: VodActivityViews, playerViewType: PlayerViewType) : Consumer<DssCoordinatorMediaEvent>, CastCoordinatorInteractor {
    val callerActivity: Activity

    /**
     * Tolerance used by canSeek, so that seeks within one second of the current position are
     * ignored.
     */
    private val ONE_SEC_MS = 1000L

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, and nearly
     * every getter and method here reads it.
     */
    lateinit var dssVideoPlaybackManager: DssVideoPlaybackManager

    protected var playerViewType: PlayerViewType

    protected var vodActivityViews: VodActivityViews

    /**
     * Starts true and changes only in displayThumbnail(enableThumbnail, ...). The single-argument
     * displayThumbnail() toggles the manager's thumbnail but does not change this flag.
     */
    private var isDisplayingThumbnail: Boolean = true

    open val isPlayerReadyToResume: Boolean
        get() = dssVideoPlaybackManager.isPlayerInitialized()

    override val airing: Airing?
        get() = dssVideoPlaybackManager.currentAiring

    override val sourceActivity: Activity
        get() = callerActivity

    override val mediaData: MediaData?
        get() = dssVideoPlaybackManager.currentMediaData

    override val videoType: DssVideoType
        get() = dssVideoPlaybackManager.currentVideoType

    override val playLocation: String
        get() = ""

    override val dssPlayerViewType: PlayerViewType
        get() = dssVideoPlaybackManager.dssPlayerViewType

    val duration: Long
        get() = dssVideoPlaybackManager.getDuration()

    override val isVideoPlayerDisplayingThumbnail: Boolean
        get() = isDisplayingThumbnail

    override val isVideoPlayerPrepared: Boolean
        get() = dssVideoPlaybackManager.dssPlayer.isPrepared()

    private fun shouldResumeLocalPlaybackOnAudioFocusGain(): Boolean {
        return isPlayerReadyToResume && !dssVideoPlaybackManager.dssPlayer.isPlaying()
    }

    /**
     * Reports 0 rather than asking a player that has not been initialized.
     */
    override val currentSeekPosition: Long
        get() = if (isPlayerReadyToResume) dssVideoPlaybackManager.getPlayerCurrentPosition() else 0L

    protected open fun subscribeBus() {
        LogHelper.d(TAG, "subscribeBus")
        // The computation and main-thread schedulers are passed to the bus together with this
        // coordinator as the consumer. Each call subscribes again.
        DssCoordinatorRxDataBus.instance.subscribe(Schedulers.computation(), AndroidSchedulers.mainThread(), this)
    }

    fun getCurrentId(): String? {
        val mediaData = dssVideoPlaybackManager.currentMediaData
        return if (mediaData != null) mediaData.id else null
    }

    fun isPlaybackStarted(): Boolean {
        return dssVideoPlaybackManager.isPlaybackStarted()
    }

    init {
        this.callerActivity = callerActivity
        this.vodActivityViews = vodActivityViews
        this.playerViewType = playerViewType
    }

    /**
     * The bus subscription comes before preparation. A prestitial ad is muted only after
     * preparePlayback has run.
     */
    open fun initiatePlayback(mediaData: MediaData, showThumbnail: Boolean = false, shouldPlayMedia: Boolean = false) {
        subscribeBus()
        dssVideoPlaybackManager.preparePlayback(mediaData, showThumbnail, shouldPlayMedia)
        if (mediaData.isPrestitialAd) {
            muteVolume()
        }
    }

    fun playMedia(mediaData: MediaData, isCastContinuousPlayHsv: Boolean = false) {
        dssVideoPlaybackManager.playMedia(mediaData, isCastContinuousPlayHsv)
    }

    fun startVideo() {
        val mainPlayer = dssVideoPlaybackManager.dssPlayer
        mainPlayer.play()
        // After play starts, a stream that the player reports as far behind its live position
        // jumps to the live edge.
        if (mainPlayer.isFarBehindLivePosition()) {
            mainPlayer.seekToLive()
        }
    }

    fun playerPause() {
        if (isPlayerReadyToResume) {
            dssVideoPlaybackManager.pausePlayer()
        }
        // Unsubscribes even when the player was not ready and was not paused.
        unSubscribeBus()
    }

    abstract fun coordinatorLifeCyclePause()

    fun seekTo(streamSeekPosition: Long) {
        if (canSeek(streamSeekPosition)) {
            dssVideoPlaybackManager.dssPlayer.seek(streamSeekPosition)
        }
    }

    abstract fun onBackPressed()

    /**
     * && binds tighter than ||, so this is (ready && playing && target > current + 1000) ||
     * (target < current - 1000). With current = 10000, a target of 11500 passes only while
     * playing, a target of 8500 passes even when paused, and targets of 10800 or 9500 are
     * rejected.
     */
    private fun canSeek(seekPosition: Long): Boolean {
        if (!isPlayerReadyToResume) {
            return false
        }
        val currentSeekPos = dssVideoPlaybackManager.dssPlayer.getCurrentPosition()

        return (isPlayerReadyToResume && isMediaPlaying() && seekPosition > currentSeekPos + ONE_SEC_MS
                || seekPosition < currentSeekPos - ONE_SEC_MS)
    }

    /**
     * Both checks are needed: the player must be initialized and playing, and the stream must be
     * live.
     */
    fun seekToLive() {
        if (!isPlayerReadyToResume || !isMediaPlaying()) {
            return
        }
        if (dssVideoPlaybackManager.dssPlayer.isLive()) {
            dssVideoPlaybackManager.dssPlayer.seekToLive()
        }
    }

    /**
     * False when there is no current airing.
     */
    val isLive: Boolean
        get() = airing?.live() ?: false

    fun trackComScoreEnd(): Unit? {
        return dssVideoPlaybackManager.trackComScoreEnd()
    }

    fun trackComScore(isPlaying: Boolean): Unit? {
        return dssVideoPlaybackManager.trackComScore(isPlaying)
    }

    /**
     * When the player is not prepared, the engine lifecycle restarts unless casting, and playback
     * is rebuilt with shouldPlayMedia = true, which also subscribes to the bus again. When it is
     * prepared, only the analytics event is posted.
     */
    open fun playerResume() {
        if (!isPlayerReadyToResume) {
            return
        }
        if (!dssVideoPlaybackManager.dssPlayer.isPrepared) {
            if (!EspnVideoCastManager.getEspnVideoCastManager().isCasting) {
                dssVideoPlaybackManager.dssEngine.lifecycleStart()
            }
            mediaData?.let { initiatePlayback(it, false, true) }
        } else {
            dssVideoPlaybackManager.postHbAnalyticProviderEvent()
        }
        with(dssVideoPlaybackManager) {
            // With no cast device connected, resumePlayer runs on the main thread each time
            // onEngineAttachedSubject emits.
            if (!EspnVideoCastManager.getEspnVideoCastManager().isDeviceConnected) {
                dssVideoPlaybackManager.onEngineAttachedSubject
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { resumePlayer() }
            }
        }
        dssVideoPlaybackManager.updateClosedCaptions()
    }

    fun isMediaPlaying(): Boolean {
        return isPlayerReadyToResume && dssVideoPlaybackManager.dssPlayer.isPlaying
    }

    fun coordinatorLifeCycleStart() {
        if (!isPlayerReadyToResume) return
        dssVideoPlaybackManager.dssEngine.lifecycleStart()
    }


    /**
     * Replays the current media only once the manager has an initialized player.
     */
    open fun coordinatorLifeCycleResume(shouldShowNudge: Boolean) {
        if (dssVideoPlaybackManager.isPlayerInitialized()) {
            mediaData?.let {
                dssVideoPlaybackManager.playMedia(it)
            }
        }
    }

    fun coordinatorLifeCycleStop() {
        if (!isPlayerReadyToResume) return
        dssVideoPlaybackManager.stopPlayback()
    }

    /**
     * Unsubscribes first, so that bus events do not reach a player that is being destroyed.
     */
    open fun coordinatorLifeCycleDestroy(tearDown: Boolean = false) {
        unSubscribeBus()
        dssVideoPlaybackManager.destroyPlayer(tearDown)
    }

    fun muteVolume() {
        dssVideoPlaybackManager.toggleVolume(true)
    }

    fun unMuteVolume() {
        dssVideoPlaybackManager.toggleVolume(false)
    }

    fun isPlayerMute(): Boolean {
        // Returns false when not ready, so an uninitialized player counts as unmuted.
        return if (isPlayerReadyToResume) {
            dssVideoPlaybackManager.isPlayerMute()
        } else {
            false
        }
    }

    fun displayThumbnail() {
        dssVideoPlaybackManager.toggleThumbnail(true)
    }

    fun togglePlayButton(show: Boolean) {
        dssVideoPlaybackManager.togglePlayButton(show)
    }

    fun toggleTimerBug(show: Boolean, isLive: Boolean) {
        dssVideoPlaybackManager.toggleTimerBug(show, isLive)
    }

    fun toggleVideoPlayMode(isPlaying: Boolean) {
        dssVideoPlaybackManager.toggleVideoPlayMode(isPlaying)
    }

    fun toggleProgressBar(show: Boolean) {
        dssVideoPlaybackManager.toggleProgressBar(show)
    }

    fun setUpNextDssVideo(mediaData: MediaData): Unit? {
        return dssVideoPlaybackManager.setUpNextVideo(mediaData)
    }

    fun setupToolbarAnimation(toolbar: Toolbar): Unit? {
        return dssVideoPlaybackManager.setupToolbarAnimation(toolbar)
    }

    fun initCloseCaptioning(closedCaptionActionProvider: ClosedCaptionActionProvider) {
        if (isPlayerReadyToResume) {
            // Only a PlaybackEngine has the caption tracks the provider reads; the sdk4 engine is none, so
            // its player gets no caption menu instead of a failing cast.
            (dssVideoPlaybackManager.dssEngine as? PlaybackEngine)?.let { closedCaptionActionProvider.initialize(it) }
        }
    }

    /**
     * The default mediaData is read from the manager at call time, so a forced refresh uses
     * whatever media is current.
     */
    fun displayThumbnail(
            enableThumbnail: Boolean,
            mediaData: MediaData? = dssVideoPlaybackManager.currentMediaData,
            forceUpdateThumbnail: Boolean = false) {
        if (forceUpdateThumbnail) {
            dssVideoPlaybackManager.updateThumbnailView(mediaData)
        }
        // Play mode is the inverse of the thumbnail. The progress bar is hidden when the thumbnail
        // is shown and is left as it is when the thumbnail is hidden.
        dssVideoPlaybackManager.toggleVideoPlayMode(!enableThumbnail)
        if (enableThumbnail) {
            toggleProgressBar(!enableThumbnail)
        }
        isDisplayingThumbnail = enableThumbnail
    }

    fun saveCurrentPosition() {
        // Nothing is stored when there is no current media.
        dssVideoPlaybackManager.currentMediaData?.let { mediaData ->
            mediaData.mediaPlaybackData.let {
                it.seekPosition = dssVideoPlaybackManager.dssPlayer.getCurrentPosition()
            }
        }
    }

    fun coordinatorConfigurationChanged(config: Configuration) {
        dssVideoPlaybackManager.onConfigChanged(config)
    }

    fun startLifeCycle() {
        dssVideoPlaybackManager.dssEngine.lifecycleStart()
    }

    fun resumePlayer() {
        // The playing check keeps an event or resume callback from resuming a player that is
        // already playing.
        if (!dssVideoPlaybackManager.dssPlayer.isPlaying) {
            dssVideoPlaybackManager.resumePlayer()
        }
    }

    fun stopPlayback() {
        dssVideoPlaybackManager.stopPlayback()
    }

    protected open fun unSubscribeBus() {
        LogHelper.d(TAG, "subscribeBus")
        DssCoordinatorRxDataBus.instance.unSubscribe(this)
    }

    /**
     * The VOD_SEEK_POSITION event goes out on the bus, where any subscribed coordinator, this one
     * included, stores it through updateSeekPosition in accept. Nothing is posted when there is no
     * current media.
     */
    open fun storeRestartPosition() {
        mediaData?.let {
            val event = DssCoordinatorMediaEvent(DssCoordinatorMediaEvent.EventType.VOD_SEEK_POSITION)
            event.setSeekPosition(it, dssVideoPlaybackManager.getPlayerCurrentPosition())
            DssCoordinatorRxDataBus.instance.post(event)
        }
    }

    fun onCastConnectionEstablished() {
        val player = dssVideoPlaybackManager.dssPlayer
        // Clears the local player only when it is playing, so a paused player keeps its state when
        // casting begins.
        if (player.isPlaying) {
            player.clear()
        }
    }

    /**
     * Checks the flags in a fixed order and acts on the first match, so an event with several
     * flags set is handled once. Events that match no flag are only logged.
     */
    override fun accept(event: DssCoordinatorMediaEvent) {
        LogHelper.d(TAG, "DssCoordinatorMediaEvent : " + event.eventType)
        if (event.isStopStream) {
            stopPlayback()
        } else if (event.isCastConnectionEstablished) {
            onCastConnectionEstablished()
        } else if (event.isLifeCycleStart) {
            startLifeCycle()
        } else if (event.isPlayerResume) {
            resumePlayer()
        } else if (event.isVodSeekPosition) {
            dssVideoPlaybackManager.updateSeekPosition(event.seekPosition)
        } else if (event.isPlayBackPaused) {
            dssVideoPlaybackManager.dssEngine.getEvents().controlsVisible(true)
        }
    }

    /**
     * The new views and view type are stored before the seek. seekTo(0) goes through canSeek, so
     * it takes effect only when the current position is past 1000 ms (0 < current - 1000). For
     * example, it happens at 4000 but not at 600, whether or not the player is playing.
     */
    open fun updatePlayerParentView(callerActivity: Activity, vodActivityViews: VodActivityViews, mediaData: MediaData, playerViewType: PlayerViewType) {
        this.vodActivityViews = vodActivityViews
        this.playerViewType = playerViewType
        // In fullscreen, when autostart is off and the content is not authenticated, start from the beginning.
        if (isPVTFullScreen(playerViewType)
                && !mediaData.mediaPlaybackData.autoStart
                && !isAuthenticatedContent(mediaData)) {
            seekTo(0)
        }
        // Runs after any rewind, so the manager is rebound to the new activity, views and media at
        // the adjusted position.
        dssVideoPlaybackManager.updatePlaybackManager(callerActivity, mediaData, vodActivityViews, playerViewType)
    }

    abstract fun onPlaybackChanged(isPlaying: Boolean)

    /**
     * By default the seek is forward; pass false to seek backward.
     */
    fun jumpPlayerSeekByTenSeconds(forwardSeek: Boolean = true) {
        dssVideoPlaybackManager.updatePlayerHeadByTenSeconds(forwardSeek)
    }

    fun postPlaybackStopCall() {
        dssVideoPlaybackManager.postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYBACK_STOPPED)
    }

    fun detachViewFromPlayer() {
        dssVideoPlaybackManager.detachViewFromPlayer()
    }

    companion object {
        private const val TAG = "AbstractDssVideoPlayerCoordinator"
    }
}
