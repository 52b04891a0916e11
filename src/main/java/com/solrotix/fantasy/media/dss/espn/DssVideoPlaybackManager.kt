package com.solrotix.fantasy.media.dss.espn

import android.app.Activity
import android.content.res.Configuration
import android.net.Uri
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.Glide
import com.fentatia.player.exo.sdk4.SDK4ExoPlaybackEngine
import com.fentatia.player.exo.sdk4.SDK4ExoVideoPlayer
import com.solrotix.android.media.model.PlayerQueueState
import com.solrotix.android.media.model.PlayerViewType
import com.solrotix.fantasy.media.dss.FantasyComScoreTracker
import com.solrotix.fantasy.media.dss.espn.watch.VodActivityViews
import com.solrotix.utilities.TimeHelper
import com.solrotix.watchespn.sdk.Airing
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.TimeUnit

/**
 * Volume ranges from 0f for mute to 1f for full.
 */
private const val FULL_VOLUME = 1f
const val MUTE_VOLUME = 0f
private const val TAG = "DssVideoPlaybackManager"
/**
 * The timer bug shows a VOD's duration in the time helper's minutes-and-seconds format.
 */
private val TIMER_BUG_FORMAT = TimeHelper.TIME_FORMAT1

/**
 * Drives one DSS player for a coordinator: the sdk4 engine (an ExoPlayer over an HTTP data source
 * whose request properties carry the stream session's cookie), the coordinator view that shows its
 * controls, and the thumbnail, play button, progress and timer bug views of the player's parent view.
 * Playback state is posted on DssCoordinatorRxDataBus, with this manager's id as owner, so the
 * coordinator that owns it (and the analytics dispatchers) can act on it.
 */
class DssVideoPlaybackManager(
    private var activity: Activity,
    private var vodActivityViews: VodActivityViews,
    var dssPlayerViewType: PlayerViewType,
    playbackManagerOwnerId: Any? = null,
    private val castCoordinatorInteractor: CastCoordinatorInteractor? = null,
    private val streamUpdater: StreamUpdater? = null,
    private var playerQueueState: PlayerQueueState? = null
) : PlayerDataProvider {

    /** The owner id that this manager's bus events carry; the manager itself when none is given. */
    val id: Any = playbackManagerOwnerId ?: this

    /**
     * The stream requests' data source factory: its default request properties (the session
     * cookie that an auth flow sets) go with every request of the engine's streams.
     */
    val httpDataSourceFactory: HttpDataSource.BaseFactory = object : HttpDataSource.BaseFactory() {
        override fun createDataSourceInternal(defaultRequestProperties: HttpDataSource.RequestProperties): HttpDataSource =
            DefaultHttpDataSource.Factory()
                .setUserAgent(Util.getUserAgent(activity, activity.packageName))
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(defaultRequestProperties.snapshot)
                .createDataSource()
    }

    private var engine: SDK4ExoPlaybackEngine? = null

    val dssEngine: SDK4ExoPlaybackEngine
        get() = engine ?: SDK4ExoPlaybackEngine(activity, httpDataSourceFactory).also {
            engine = it
            onEngineAttachedSubject.onNext(true)
        }

    val dssPlayer: SDK4ExoVideoPlayer
        get() = dssEngine.videoPlayer

    /** Emits once an engine exists for this manager (at once for a later subscriber). */
    val onEngineAttachedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    var dssPlayerView: DssVideoCoordinatorView? = null
        private set

    private var viewComponent: PlaybackManagerViewComponent? = null

    var currentMediaData: MediaData? = null
        private set

    var currentAiring: Airing? = null
        private set

    val currentVideoType: DssVideoType
        get() = currentMediaData?.let {
            when {
                (currentAiring ?: it.mediaPlaybackData.airing)?.live() == true -> DssVideoType.LIVE
                isAuthenticatedContent(it) -> DssVideoType.VOD_AUTH
                else -> DssVideoType.VOD
            }
        } ?: DssVideoType.NONE

    private var comScoreTracker: FantasyComScoreTracker? = null
    private var playbackStarted = false
    private var upNextMediaData: MediaData? = null
    private var volumeBeforeMute = FULL_VOLUME
    private val disposables = CompositeDisposable()

    fun isPlayerInitialized(): Boolean = engine?.isDestroyed == false

    override fun isPlaybackStarted(): Boolean = playbackStarted

    override fun getPlayerCurrentPosition(): Long = engine?.videoPlayer?.currentPosition ?: 0L

    override fun getDuration(): Long = engine?.videoPlayer?.duration ?: 0L

    /**
     * Binds the views and the engine to the media. Authenticated content is not played here: its
     * airing goes on the bus, and the coordinator's auth flow starts the stream; other content plays
     * its stream url when shouldPlayMedia, or shows its thumbnail.
     */
    fun preparePlayback(mediaData: MediaData, showThumbnail: Boolean, shouldPlayMedia: Boolean) {
        bindMedia(mediaData)
        val playerView = dssPlayerView ?: createPlayerView().also { dssPlayerView = it }
        playerView.setMedia(mediaData)
        playerView.subscribeToPlayerEvents(dssEngine.events)
        dssPlayer.setRenderingView(playerView.videoView)
        subscribePlayerEvents(mediaData)
        toggleThumbnail(showThumbnail)
        if (isAuthenticatedContent(mediaData)) {
            val event = DssCoordinatorMediaEvent(DssCoordinatorMediaEvent.EventType.AIRING, mediaData)
            event.attachAiring(mediaData.mediaPlaybackData.airing, id)
            DssCoordinatorRxDataBus.instance.post(event)
        } else if (shouldPlayMedia) {
            playMedia(mediaData)
        }
    }

    /**
     * A new media drops the airing of the last one: the airing being played is set only once its
     * stream is chosen (updateStream), so the coordinator authenticates an airing that differs from it.
     */
    private fun bindMedia(mediaData: MediaData) {
        if (mediaData != currentMediaData) {
            playbackStarted = false
            currentAiring = null
            comScoreTracker = FantasyComScoreTracker(activity, mediaData.originalMediaData, activity.packageName)
        }
        currentMediaData = mediaData
        if (mediaData.mediaPlaybackData.muteOnStart || mediaData.isPrestitialAd) {
            toggleVolume(true)
        }
    }

    private fun createPlayerView(): DssVideoCoordinatorView {
        viewComponent = PlaybackManagerViewComponent(vodActivityViews.playerParentView)
        return DssVideoCoordinatorView(dssPlayerViewType, activity as AppCompatActivity, vodActivityViews.playerParentView,
                playerDataProvider = this, controlsVisibilityModifier = PlayerControlsVisibilityModifier(),
                isPrestitialAd = currentMediaData?.isPrestitialAd ?: false)
    }

    private fun subscribePlayerEvents(mediaData: MediaData) {
        disposables.clear()
        val events = dssEngine.events
        val observerEvent = DssCoordinatorMediaEvent(DssCoordinatorMediaEvent.EventType.PLAYER_EVENTS_OBSERVER)
        observerEvent.attachPlayerObserverEvent(mediaData, events, dssPlayerViewType)
        DssCoordinatorRxDataBus.instance.post(observerEvent)
        disposables.add(events.onPlaybackChanged().subscribe { isPlaying ->
            if (isPlaying && !playbackStarted) {
                playbackStarted = true
                postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYBACK_STARTED)
                postHbAnalyticProviderEvent()
            }
            toggleProgressBar(false)
            toggleVideoPlayMode(isPlaying)
            trackComScore(isPlaying)
        })
        disposables.add(events.onPlaybackEnded().subscribe {
            trackComScoreEnd()
            postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYBACK_ENDED)
            upNextMediaData?.let { next ->
                val event = DssCoordinatorMediaEvent(DssCoordinatorMediaEvent.EventType.NEXT_CONTINUOUS, next)
                DssCoordinatorRxDataBus.instance.post(event)
            }
        })
    }

    /**
     * Plays the media's stream on this device, from its stored seek position; while a cast session
     * continues a carousel video (isCastContinuousPlayHsv) nothing plays locally.
     */
    fun playMedia(mediaData: MediaData, isCastContinuousPlayHsv: Boolean = false) {
        if (mediaData != currentMediaData) {
            bindMedia(mediaData)
        }
        if (isCastContinuousPlayHsv || isAuthenticatedContent(mediaData)) {
            return
        }
        val streamUrl = mediaData.mediaPlaybackData.streamUrl
        if (streamUrl.isNullOrEmpty()) {
            dssPlayerView?.showErrorMessage()
            return
        }
        toggleProgressBar(true)
        toggleThumbnail(false)
        dssPlayer.play(Uri.parse(streamUrl))
        val seekPosition = mediaData.mediaPlaybackData.seekPosition
        if (seekPosition > 0) {
            dssPlayer.seek(seekPosition)
        }
    }

    /** An airing chosen for this player (a stream of the picker, a program change): its data is kept. */
    fun updateStream(airing: Airing) {
        currentAiring = airing
        currentMediaData?.mediaPlaybackData?.airing = airing
        dssPlayerView?.setAiring(airing)
    }

    fun pausePlayer() {
        dssPlayer.pause()
        currentMediaData?.mediaPlaybackData?.seekPosition = dssPlayer.currentPosition
        postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYBACK_PAUSED)
    }

    fun resumePlayer() {
        dssPlayer.play()
        postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYBACK_RESUMED)
    }

    fun stopPlayback() {
        if (!isPlayerInitialized()) return
        currentMediaData?.mediaPlaybackData?.seekPosition = dssPlayer.currentPosition
        dssEngine.lifecycleStop()
        postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYBACK_STOPPED)
    }

    /** Releases the engine; tearDown also drops the views, so a later playback builds them anew. */
    fun destroyPlayer(tearDown: Boolean) {
        disposables.clear()
        engine?.let {
            postPlaybackEvents(DssCoordinatorMediaEvent.EventType.PLAYER_DESTROYED)
            it.lifecycleDestroy()
        }
        engine = null
        if (tearDown) {
            dssPlayerView = null
            viewComponent = null
        }
    }

    fun detachViewFromPlayer() {
        engine?.videoPlayer?.setRenderingView(null)
    }

    /** Mutes, keeping the volume to restore, or restores it. */
    fun toggleVolume(mute: Boolean) {
        val player = dssPlayer
        if (mute) {
            if (player.volume > MUTE_VOLUME) volumeBeforeMute = player.volume
            player.volume = MUTE_VOLUME
        } else {
            player.volume = volumeBeforeMute
        }
    }

    fun isPlayerMute(): Boolean = dssPlayer.volume == MUTE_VOLUME

    fun toggleThumbnail(show: Boolean) {
        viewComponent?.let {
            if (show) updateThumbnailView(currentMediaData)
            it.thumbnailView.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    fun updateThumbnailView(mediaData: MediaData?) {
        val url = mediaData?.mediaMetaData?.thumbnailUrl
        viewComponent?.thumbnailView?.let { view ->
            if (!url.isNullOrEmpty()) Glide.with(view).load(url).into(view)
        }
    }

    fun togglePlayButton(show: Boolean) {
        viewComponent?.playButtonContainer?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun toggleTimerBug(show: Boolean, isLive: Boolean) {
        val bug = viewComponent?.bugView as? BugView ?: return
        bug.visibility = if (show) View.VISIBLE else View.GONE
        bug.displayLiveIcon(isLive)
        if (!isLive) {
            currentMediaData?.let { bug.setText(it.mediaMetaData.duration.toLong(), TIMER_BUG_FORMAT) }
        }
    }

    /** Play mode shows the player's container and hides the thumbnail and play button, or the reverse. */
    fun toggleVideoPlayMode(isPlaying: Boolean) {
        viewComponent?.let {
            it.playerContainer.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE
            it.thumbnailView.visibility = if (isPlaying) View.GONE else View.VISIBLE
            it.playButtonContainer.visibility = if (isPlaying) View.GONE else View.VISIBLE
        }
    }

    fun toggleProgressBar(show: Boolean) {
        viewComponent?.progressView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setUpNextVideo(mediaData: MediaData): Unit? {
        upNextMediaData = mediaData
        return dssPlayerView?.setUpNextVideoTitle(mediaData.mediaMetaData.title)
    }

    fun setupToolbarAnimation(toolbar: Toolbar): Unit? {
        vodActivityViews.toolbar = toolbar
        return dssPlayerView?.handleToolbar(toolbar, PlayerDisplayable.PlayerDisplayableType.TOOLBAR)
    }

    fun trackComScore(isPlaying: Boolean): Unit? {
        val position = getPlayerCurrentPosition()
        return comScoreTracker?.let { if (isPlaying) it.trackPlay(position) else it.trackPause(position) }
    }

    fun trackComScoreEnd(): Unit? = comScoreTracker?.trackEnd(getPlayerCurrentPosition())

    /** Posts this manager as the heartbeat analytics' position and duration provider for the media. */
    fun postHbAnalyticProviderEvent() {
        currentMediaData?.let {
            val event = DssCoordinatorMediaEvent(DssCoordinatorMediaEvent.EventType.ANALYTICS_PROVIDER, it)
            event.setHBAnalyticProvider(this)
            DssCoordinatorRxDataBus.instance.post(event)
        }
    }

    fun postPlaybackEvents(eventType: DssCoordinatorMediaEvent.EventType) {
        val event = DssCoordinatorMediaEvent(eventType, currentMediaData)
        event.attachAiring(currentAiring, id)
        DssCoordinatorRxDataBus.instance.post(event)
    }

    /** Applies the closed caption preference of the media to the caption menu item. */
    fun updateClosedCaptions() {
        dssPlayerView?.let { setClosedCaptionProperties(it.closedCaptionMenuItem, it.shouldShowClosedCaption) }
    }

    fun setClosedCaptionProperties(closedCaptionMenuItem: MenuItem?, shouldShowClosedCaption: Boolean) {
        dssPlayerView?.let {
            it.closedCaptionMenuItem = closedCaptionMenuItem
            it.shouldShowClosedCaption = shouldShowClosedCaption
        }
        val hideForLive = currentMediaData?.mediaPlaybackData?.isHideCcLive == true && currentAiring?.live() == true
        closedCaptionMenuItem?.isVisible = shouldShowClosedCaption && !hideForLive
    }

    fun onConfigChanged(config: Configuration) {
        dssPlayerView?.onConfigurationChanged(config)
    }

    /** A position posted for the current media (VOD_SEEK_POSITION) becomes its stored seek position. */
    fun updateSeekPosition(seekPosition: Long) {
        currentMediaData?.mediaPlaybackData?.seekPosition = seekPosition
    }

    fun updatePlaybackManager(callerActivity: Activity, mediaData: MediaData, vodActivityViews: VodActivityViews, playerViewType: PlayerViewType) {
        val viewsChanged = vodActivityViews.playerParentView != this.vodActivityViews.playerParentView || playerViewType != dssPlayerViewType
        activity = callerActivity
        this.vodActivityViews = vodActivityViews
        dssPlayerViewType = playerViewType
        bindMedia(mediaData)
        if (viewsChanged) {
            detachViewFromPlayer()
            dssPlayerView = createPlayerView().also {
                it.setMedia(mediaData)
                it.subscribeToPlayerEvents(dssEngine.events)
                dssPlayer.setRenderingView(it.videoView)
            }
        }
        currentAiring?.let { dssPlayerView?.setAiring(it) }
    }

    fun updatePlayerHeadByTenSeconds(forwardSeek: Boolean) {
        val jump = TimeUnit.SECONDS.toMillis(JUMP_AMOUNT_SECONDS.toLong())
        val target = if (forwardSeek) dssPlayer.currentPosition + jump else dssPlayer.currentPosition - jump
        val duration = getDuration()
        dssPlayer.seek(if (duration > 0) target.coerceIn(0L, duration) else target.coerceAtLeast(0L))
        postPlaybackEvents(if (forwardSeek) DssCoordinatorMediaEvent.EventType.FORWARD_SEEK_TAP else DssCoordinatorMediaEvent.EventType.BACKWARD_SEEK_TAP)
    }

    fun updatePlayerQueueState(playerQueueState: PlayerQueueState) {
        this.playerQueueState = playerQueueState
        // Only the current page's player plays; a page moved off screen pauses.
        if (playerQueueState != PlayerQueueState.CURRENT && isPlayerInitialized() && dssPlayer.isPlaying) {
            pausePlayer()
        }
    }
}
