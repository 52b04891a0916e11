/*
 * Connects the player's event streams to a plugin playback session. On construction it subscribes
 * to ad, time, play-state and media events and hands each one to a forwarding listener. It also
 * keeps a shared playhead that is filled from fetched media items, date ranges and time ticks. As
 * the player's seek interference callback, it asks the listener whether a seek is allowed and
 * skips an active interstitial when one is. dispose undoes the registration, clears timeline
 * markers and ends every subscription.
 */
package com.fentatia.player.plugin

import android.annotation.SuppressLint
import com.fentatia.player.PlayerEvents
import com.fentatia.player.SeekSource
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.ScrubbingObserver
import com.fentatia.player.ads.SeekInterferer
import com.fentatia.player.mel.getAdSession
import com.fentatia.player.mel.getInsertionModeValue
import com.fentatia.player.mel.getInsertionPointsFromMediaItem
import com.fentatia.player.mel.insertionUrlInfo
import com.fentatia.player.mel.streamSessionInfo
import com.fentatia.player.mel.toSeekCause
import com.jalvivik.androidmediaplugin.data.d_2
import com.jalvivik.androidmediaplugin.data.k
import com.jalvivik.androidmediaplugin.data.l
import com.jalvivik.androidmediaplugin.h_2
import com.jalvivik.androidmediaplugin.j
import com.jalvivik.androidmediaplugin.m
import com.jalvivik.androidmediaplugin.n
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalvivik.androidmediaplugin.playio.a_2
import com.jalnovo.sdk.media.MediaItem
import io.reactivex.disposables.b_2
import org.joda.time.DateTime

/**
 * Marker calls are delegated to timelineMarkerManager. The same instance is also called directly
 * in dispose and onScrubbingResult. The default one is built over the same events object.
 */
class BtmpPlaybackSession(
    private val videoPlayer: VideoPlayer,
    private val events: PlayerEvents,
    private val attemptSkipAssetSession: () -> Boolean,
    private val timelineMarkerManager: TimelineMarkerManager = DefaultTimelineMarkerManager(events)
) : j(), SeekInterferer, ScrubbingObserver, TimelineMarkerManager by timelineMarkerManager {

    companion object {
        const val NOT_SET = -1L
    }

    /**
     * Every event leaves this class only through this object; adding and removing a listener set
     * and clear its target.
     */
    private val forwardingListener = ForwardingPlaybackSessionListener()
    private val compositeDisposable = b_2()
    /**
     * Holds the interstitial that an allowed seek will skip. It is null while content plays or
     * when the active session is of another type.
     */
    private var currentInterstitialSession: BtmpInterstitialSession? = null

    /**
     * Starts with position NOT_SET, which onMediaItemFetched checks before taking the media
     * item's playhead; each session changes its own playhead through b and c.
     */
    private val currentPlayhead: k = k(NOT_SET, null)

    /**
     * The property initializers above run first, so initialize can use forwardingListener,
     * compositeDisposable and currentPlayhead. Moving this block above them would touch
     * uninitialized fields.
     */
    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // After this call the player consults consumesSeekRequested before seeking; dispose passes
        // null to undo it.
        videoPlayer.setSeekInterferenceCallback(this)
        // All subscriptions share one container so that dispose can end them in a single e() call.
        compositeDisposable.d(
            events.adEvents().onMediaItemFetched().g1(this::onMediaItemFetched),
            events.adEvents().onDateRangesRetrieved().I().g1(this::onDateRangesRetrieved),
            events.adEvents().onAdClicked().g1 { forwardingListener.clickThrough() },
            events.adEvents().onActiveInterstitialSessionChanged().g1 {
                // Sessions that are not BtmpInterstitialSession map to null, so seeks are never
                // redirected to them.
                currentInterstitialSession = when (val session = it.value) {
                    is BtmpInterstitialSession -> session
                    else -> null
                }
            },
            events.adEvents().onContentResumed().g1 {
                currentInterstitialSession = null
            },
            events.onTimeChanged().k().R(this::onTimeChange),
            events.onPlaybackChanged().C0 { playing ->
                if (playing) com.jalvivik.androidmediaplugin.data.h_2.Playing
                else com.jalvivik.androidmediaplugin.data.h_2.Paused
            }.g1(this::onPlayStateChanged),
            events.onPlayerBuffering().C0 {
                com.jalvivik.androidmediaplugin.data.h_2.Buffering
            }.g1(this::onPlayStateChanged),
            events.onNewMedia()
                .g1 {
                    forwardingListener.streamPrepared()
                },
            events.onNewMediaFirstFrame()
                .g1 {
                    // Starting is reported before streamReady, so the listener learns the state
                    // before being told the stream is ready.
                    onPlayStateChanged(com.jalvivik.androidmediaplugin.data.h_2.Starting)
                    forwardingListener.streamReady()
                }
        )
    }

    private fun l.hasUnskippableAssetAfter(): Boolean = throw NullPointerException()

    private fun onDateRangesRetrieved(data: Pair<DateTime, List<d_2>>) {
        timber.log.Timber.d("onPlaylistRetrieved $data")
        // The playhead receives the date ranges before the listener hears of the playlist.
        currentPlayhead.c(data.second)
        forwardingListener.playlistRetrieved(data.second, data.first)
    }

    private fun onMediaItemFetched(mediaItem: MediaItem) {
        timber.log.Timber.d("onMediaItemFetched $mediaItem")
        // Only the first item fetched sets the position. For example, a playhead at -1 and an item
        // at 30000 give 30000; a later item at 0 leaves it unchanged.
        if (currentPlayhead.a() == NOT_SET) {
            currentPlayhead.b(mediaItem.playhead.position)
        }
        beforeStreamLoaded(
            mediaItem.insertionUrlInfo(),
            a_2(
                mediaItem.getInsertionPointsFromMediaItem(),
                mediaItem.getAdSession(),
                mediaItem.getInsertionModeValue()
            ),
            mediaItem.streamSessionInfo()
        )
    }

    private fun onPlayStateChanged(playState: com.jalvivik.androidmediaplugin.data.h_2) {
        forwardingListener.playStateChanged(playState)
    }

    /**
     * Each tick is forwarded first and then written into the playhead.
     */
    private fun onTimeChange(newTime: Long) {
        timber.log.Timber.d("onTimeChange $newTime")
        forwardingListener.positionChanged(newTime)
        currentPlayhead.b(newTime)
    }

    override fun addPlaybackSessionListener(listener: j.a_2) {
        forwardingListener.setListener(listener)
    }

    fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: a_2,
        sessionInfo: n
    ) {
        timber.log.Timber.d("beforeStreamLoaded $insertion $recipe $sessionInfo")
        forwardingListener.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun consumesSeekRequested(fromMs: Long, toMs: Long, seekSource: SeekSource): Boolean {
        // An allowed seek during an interstitial skips the interstitial instead
        return when (forwardingListener.seekRequested(fromMs, toMs, seekSource.toSeekCause()).a()) {
            m.Allowed -> {
                currentInterstitialSession?.let {
                    it.skipInterstitial()
                    true
                } ?: false
            }
            else -> true
        }
    }

    fun dispose() {
        timber.log.Timber.d("dispose()")
        // Closing is reported while the listener is still attached, because removeListener runs
        // two lines later.
        onPlayStateChanged(com.jalvivik.androidmediaplugin.data.h_2.Closing)
        videoPlayer.setSeekInterferenceCallback(null)
        forwardingListener.removeListener()
        timelineMarkerManager.clear()
        compositeDisposable.e()
    }

    override fun getAudioBitrate(): Long {
        return -1L
    }

    override fun getAutoPlay(): Boolean = videoPlayer.playWhenReady()

    override fun getPlayerMode(): com.jalvivik.androidmediaplugin.data.j =
        com.jalvivik.androidmediaplugin.data.j.FullScreen

    override fun getPlayhead(): k = currentPlayhead

    override fun getSeekableRange(): com.jalvivik.androidmediaplugin.data.m {
        TODO()
    }

    override fun getVideoBitrate(): Long {
        // Returns -1 when the player has no video format.
        return videoPlayer.videoFormat?.i?.toLong() ?: -1L
    }

    override fun getVolume(): Double {
        return videoPlayer.getDeviceVolume()
    }

    override fun isLive(): Boolean = videoPlayer.isLive

    override fun onScrubbing(startMs: Long, targetMs: Long) {
        timber.log.Timber.d("onScrubbing startMs$startMs targetMs:$targetMs")
        this.forwardingListener.scrubbing(startMs, targetMs)
    }

    /**
     * Scrubbing results go to the marker manager, not to the listener.
     */
    override fun onScrubbingResult(interstitialSession: h_2) {
        this.timelineMarkerManager.onScrubbingResult(interstitialSession)
    }

    /**
     * The return value is isPlaying read right after the call, not a success flag.
     */
    override fun pause(): Boolean {
        videoPlayer.pause()
        return videoPlayer.isPlaying
    }

    override fun play(): Boolean {
        videoPlayer.play()
        return videoPlayer.isPlaying
    }

    override fun removePlaybackSessionListener(listener: j.a_2) {
        forwardingListener.removeListener()
    }

    /**
     * The seek keeps the current play-when-ready setting and is tagged InterferedSeekResult; the
     * method returns true whatever happens.
     */
    override fun seek(position: Long): Boolean {
        videoPlayer.seek(position, videoPlayer.playWhenReady(), SeekSource.InterferedSeekResult)
        return true
    }

    /**
     * The decision is left entirely to the lambda passed to the constructor.
     */
    override fun skipAssetSession(): Boolean {
        return attemptSkipAssetSession()
    }
}
