/*
 * Connects player events to an ad-insertion plugin's listener. On construction it subscribes to
 * the player's event streams. It turns playback, buffering and first-frame events into PlayState
 * updates and forwards clicks, positions and date ranges. It also keeps the shared currentPlayhead
 * current. A fetched media item sets the playhead if none is set yet, then its insertion data goes
 * to beforeStreamLoaded. Disposal reports Closing after the base class's dispose runs.
 */
package com.fentatia.player.plugin

import android.annotation.SuppressLint

import com.fentatia.player.PlayerEvents
import com.fentatia.player.VideoPlayer
import com.fentatia.player.ads.DefaultPlaybackSession
import com.fentatia.player.ads.groupIndex
import com.fentatia.player.mel.getAdSession
import com.fentatia.player.mel.getInsertionModeValue
import com.fentatia.player.mel.getInsertionPointsFromMediaItem
import com.fentatia.player.mel.insertionUrlInfo
import com.fentatia.player.mel.streamSessionInfo
import com.jalvivik.androidmediaplugin.InterstitialSession
import com.jalvivik.androidmediaplugin.StreamSessionInfo
import com.jalvivik.androidmediaplugin.data.DateRange
import com.jalvivik.androidmediaplugin.data.PlayState
import com.jalvivik.androidmediaplugin.playio.InsertionRecipe
import com.jalvivik.androidmediaplugin.playio.InsertionUrlInfo
import com.jalnovo.sdk.media.MediaItem

import org.joda.time.DateTime

import timber.log.Timber

class ExoPlaybackSession(
    videoPlayer: VideoPlayer,
    events: PlayerEvents,
    attemptSkipAssetSession: () -> Boolean
) : DefaultPlaybackSession(videoPlayer, events, attemptSkipAssetSession, InterstitialSession::groupIndex) {

    /**
     * The base constructor runs before this init block, so events, compositeDisposable and
     * forwardingListener are already usable when the subscriptions are made.
     */
    init {
        initialize()
    }

    @SuppressLint("CheckResult")
    private fun initialize() {
        // All subscriptions are held in one composite. distinctUntilChanged drops a date-range
        // pair equal to the one before it. onBackpressureLatest keeps only the newest time when
        // onTimeChange falls behind.
        compositeDisposable.addAll(
            events.insertionEvents().onMediaItemFetched()
                .subscribe(this::onMediaItemFetched),
            events.insertionEvents().onDateRangesRetrieved()
                .distinctUntilChanged()
                .subscribe(this::onDateRangesRetrieved),
            events.insertionEvents().onAdClicked()
                .subscribe { forwardingListener.clickThrough() },
            events.onTimeChanged().onBackpressureLatest()
                .subscribe(this::onTimeChange),
            events.onPlaybackChanged()
                .map { playing -> if (playing) PlayState.Playing else PlayState.Paused }
                .subscribe(this::onPlayStateChanged),
            events.onPlayerBuffering()
                .map { PlayState.Buffering }
                .subscribe(this::onPlayStateChanged),
            events.onNewMedia()
                .subscribe { forwardingListener.streamPrepared() },
            events.onNewMediaFirstFrame()
                .subscribe {
                    // Starting is reported before streamReady, so the listener learns the state
                    // before it hears that the stream is ready.
                    onPlayStateChanged(PlayState.Starting)
                    forwardingListener.streamReady()
                }
        )
    }

    private fun onDateRangesRetrieved(args: Pair<DateTime, List<DateRange>>) {
        Timber.d("onPlaylistRetrieved $args")
        // The wall-clock time is stored on the shared playhead before the listener is told, so any
        // playhead read during the callback sees the new time.
        currentPlayhead.wallClockTime = args.first
        forwardingListener.playlistRetrieved(args.first, args.second)
    }

    private fun onMediaItemFetched(mediaItem: MediaItem) {
        Timber.d("onMediaItemFetched $mediaItem")

        val p = currentPlayhead.playheadTime
        // -1 marks a playhead that has not been set yet
        if (p == -1L) {
            // For example, a playhead of -1 and an item position of 30000 give 30000. Any value
            // other than -1 is kept, and later time events overwrite it in onTimeChange.
            currentPlayhead.playheadTime = mediaItem.playhead.position
        }

        // The recipe combines the item's insertion points, ad session and insertion mode, with
        // null passed in its third slot.
        beforeStreamLoaded(
            insertion = mediaItem.insertionUrlInfo(),
            recipe = InsertionRecipe(
                mediaItem.getInsertionPointsFromMediaItem(),
                mediaItem.getAdSession(),
                null,
                mediaItem.getInsertionModeValue()
            ),
            sessionInfo = mediaItem.streamSessionInfo()
        )
    }

    private fun onPlayStateChanged(playState: PlayState) {
        forwardingListener.playStateChanged(playState)
    }

    private fun onTimeChange(newTime: Long) {
        Timber.d("onTimeChange $newTime")
        forwardingListener.positionChanged(newTime)
        // The listener hears about the new position before the playhead is updated, so during
        // positionChanged the playhead still holds the previous time.
        currentPlayhead.playheadTime = newTime
    }

    fun beforeStreamLoaded(
        insertion: InsertionUrlInfo,
        recipe: InsertionRecipe,
        sessionInfo: StreamSessionInfo
    ) {
        Timber.d("beforeStreamLoaded $insertion $recipe $sessionInfo")
        forwardingListener.beforeStreamLoaded(insertion, recipe, sessionInfo)
    }

    override fun consumeAllowedSkip(): Boolean {
        // Any other session type, or null, returns false and skips nothing.
        val allowedSkip = currentInterstitialSession as? BtmpInterstitialSession ?: return false
        allowedSkip.skipInterstitial()
        return true
    }

    override fun dispose() {
        super.dispose()
        // Closing is sent after the base dispose, so it is the last state reported.
        onPlayStateChanged(PlayState.Closing)
    }
}
