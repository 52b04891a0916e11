/*
 * Maps each fullscreen player intent to a stream of results. Initialize and StartPlayback both
 * pass their content through one shared transformer that checks the Chromecast service's current
 * status and picks cast or local playback. Initialize also seeds local playback and sets up the
 * playlist. It reports creation errors through the courier and keeps emitting CastStatusChanged
 * for every cast status update. The other intents each map straight to a single result.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.viewmodel

import com.evtetec.courier.Courier
import com.evtetec.mediaplayer.cast.ChromecastConnectionEvent
import com.evtetec.mediaplayer.cast.ChromecastService
import com.evtetec.mediaplayer.fullscreen.btmp.view.FullscreenPlayerIntent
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
     * The when is used as an expression with no else branch, so every intent type must have a
     * branch here.
     */
    override fun create(intent: FullscreenPlayerIntent): Observable<FullscreenPlayerResult> {
        return when (intent) {
            is FullscreenPlayerIntent.Initialize -> createInitializeResult(intent)
            is FullscreenPlayerIntent.StartPlayback -> createResultInitialize(intent)
            FullscreenPlayerIntent.RequestNextVideo -> Observable.just(FullscreenPlayerResult.PlayNextVideo)
            FullscreenPlayerIntent.PlaylistEnded -> Observable.just(FullscreenPlayerResult.PlaylistEnded)
            is FullscreenPlayerIntent.RequestedOrientation -> manageRequestOrientation(intent)
        }
    }

    /**
     * InitializeLocalPlayback is always emitted first. The playlist result and the cast-or-local
     * decision are merged after it, so their order depends on timing; when cast is not connected,
     * the same content arrives a second time as InitializeLocalPlayback.
     */
    private fun createInitializeResult(intent: FullscreenPlayerIntent.Initialize): Observable<FullscreenPlayerResult> =
        createInitialize(Single.just(intent.playableMediaContent))
            .mergeWith(
                Observable.just(
                    FullscreenPlayerResult.InitializePlaylist(
                        intent.playlistRequestParams,
                        intent.playlistData,
                        intent.adTag
                    )
                )
            )
            .startWith(FullscreenPlayerResult.InitializeLocalPlayback(intent.playableMediaContent))

    /**
     * Checks each content item against chromecastService.currentStatus(): only ChromecastConnect
     * yields InitializeChromecast, and any other status yields InitializeLocalPlayback for the
     * same content.
     */
    private fun createInitializeTransformer() =
        SingleTransformer<PlayableMediaContent, FullscreenPlayerResult> {
            it.flatMap { data ->
                chromecastService.currentStatus()
                    .flatMap { status ->
                        when (status) {
                            ChromecastConnectionEvent.ChromecastConnect -> {
                                Single.just(FullscreenPlayerResult.InitializeChromecast(data))
                            }
                            else -> Single.just(FullscreenPlayerResult.InitializeLocalPlayback(data))
                        }
                    }
            }
        }

    /**
     * NoOp is emitted only if the merged stream completes without items; doOnError sends a
     * VideoCreationFailedEvent but lets the error continue downstream.
     */
    private fun createInitialize(videoData: Single<PlayableMediaContent>): Observable<FullscreenPlayerResult> =
        videoData.compose(createInitializeTransformer())
            .toObservable()
            .mergeWith(chromecastService.statusUpdates().map { FullscreenPlayerResult.CastStatusChanged })
            .defaultIfEmpty(FullscreenPlayerResult.NoOp)
            .doOnError {
                courier.send(VideoCreationFailedEvent(it))
            }

    /**
     * Makes only the cast-or-local decision, with no status updates, playlist result or error
     * reporting.
     */
    private fun createResultInitialize(intent: FullscreenPlayerIntent.StartPlayback): Observable<FullscreenPlayerResult> =
        Single.just(intent.playableMediaContent)
            .compose(createInitializeTransformer())
            .toObservable()

    /**
     * A request made after the activity was destroyed becomes NoOp instead of an orientation
     * change.
     */
    private fun manageRequestOrientation(intent: FullscreenPlayerIntent.RequestedOrientation): Observable<FullscreenPlayerResult> =
        Observable.just(
            if (!intent.isActivityDestroyed) {
                FullscreenPlayerResult.RequestedOrientation(intent.orientation)
            } else {
                FullscreenPlayerResult.NoOp
            }
        )
}
