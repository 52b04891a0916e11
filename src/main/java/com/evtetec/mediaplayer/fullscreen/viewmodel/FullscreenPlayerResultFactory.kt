/*
 * Maps each fullscreen player intent to an Observable of results. Initialize and StartPlayback
 * both pass the media through one transformer, which reads ChromecastService's current status to
 * choose cast or local playback. Initialize also streams cast status updates, adds the playlist
 * result and reports failures through Courier. Each remaining intent maps to one fixed result.
 */
package com.evtetec.mediaplayer.fullscreen.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.cast.ChromecastConnectionEvent
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.fullscreen.view.FullscreenPlayerIntent
import com.evtetec.mediaplayer.telx.VideoCreationFailedEvent
import com.evtetec.mvi.MviResultFactory
import com.evtetec.player.data.PlayableMediaContent
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleTransformer

class FullscreenPlayerResultFactory(
    private val chromecastService: ChromecastService,
    private val courier: Courier
) : MviResultFactory<FullscreenPlayerIntent, FullscreenPlayerResult> {
    /**
     * Emits the cast-or-local result, then one CastStatusChanged per status update for as long as
     * that stream runs. NoOp appears only if the merged stream completes with no item. On error a
     * VideoCreationFailedEvent is sent, and the error still propagates.
     */
    private fun createInitialize(videoData: Single<PlayableMediaContent>): Observable<FullscreenPlayerResult> {
        return videoData.compose(createInitializeTransformer())
            .toObservable()
            // Every Chromecast connection update is reported as a cast status change
            .mergeWith(chromecastService.statusUpdates().map { FullscreenPlayerResult.CastStatusChanged })
            .defaultIfEmpty(FullscreenPlayerResult.NoOp)
            .doOnError { courier.send(VideoCreationFailedEvent(it)) }
    }

    /**
     * InitializeLocalPlayback is emitted before any merged item. For example, with a cast
     * connected the subscriber sees InitializeLocalPlayback first, then InitializeChromecast,
     * InitializePlaylist and any CastStatusChanged, in an order the merge decides.
     */
    private fun createInitializeResult(intent: FullscreenPlayerIntent.Initialize): Observable<FullscreenPlayerResult> {
        val videoData = Single.just(intent.playableMediaContent)
        return createInitialize(videoData)
            .mergeWith(
                Observable.just(
                    FullscreenPlayerResult.InitializePlaylist(
                        intent.playlistRequestParams,
                        intent.playlistData
                    )
                )
            )
            .startWith(FullscreenPlayerResult.InitializeLocalPlayback(intent.playableMediaContent))
    }

    /**
     * The status is read per subscription and compared by reference with ChromecastConnect. Only
     * that exact instance selects casting, and any other status gives local playback.
     */
    private fun createInitializeTransformer(): SingleTransformer<PlayableMediaContent, FullscreenPlayerResult> {
        return SingleTransformer { dataPair ->
            dataPair.flatMap { pair ->
                chromecastService.currentStatus()
                    .flatMap { castingStatus ->
                        if (castingStatus === ChromecastConnectionEvent.ChromecastConnect) {
                            return@flatMap Single.just(FullscreenPlayerResult.InitializeChromecast(pair))
                        } else {
                            return@flatMap Single.just(FullscreenPlayerResult.InitializeLocalPlayback(pair))
                        }
                    }
            }
        }
    }

    /**
     * Makes the same cast-or-local choice as Initialize, but adds no status updates, playlist
     * result, NoOp default or error reporting.
     */
    private fun createResultInitialize(intent: FullscreenPlayerIntent.StartPlayback): Observable<FullscreenPlayerResult> {
        return Single.just(intent.playableMediaContent).compose(createInitializeTransformer()).toObservable()
    }

    private fun manageRequestOrientation(intent: FullscreenPlayerIntent.RequestedOrientation): Observable<FullscreenPlayerResult> {
        // A destroyed activity gets NoOp, so no orientation change is sent toward it.
        return if (!intent.isActivityDestroyed) {
            Observable.just(FullscreenPlayerResult.RequestedOrientation(intent.orientation))
        } else {
            Observable.just(FullscreenPlayerResult.NoOp)
        }
    }

    override
    fun create(intent: FullscreenPlayerIntent): Observable<FullscreenPlayerResult> {
        return when (intent) {
            is FullscreenPlayerIntent.Initialize -> createInitializeResult(intent)
            is FullscreenPlayerIntent.StartPlayback -> createResultInitialize(intent)
            // Object intents are matched by equality rather than by type, and each yields one
            // fixed result.
            FullscreenPlayerIntent.RequestNextVideo -> Observable.just(FullscreenPlayerResult.PlayNextVideo)
            FullscreenPlayerIntent.PlaylistEnded -> Observable.just(FullscreenPlayerResult.PlaylistEnded)
            is FullscreenPlayerIntent.RequestedOrientation -> manageRequestOrientation(intent)
        }
    }
}
