/*
 * Turns each player intent into a stream of results for the MVI loop. Most intents map to a single
 * result, but Initialize and StartVideo also append whatever the watch-history save emits.
 * Initialize keeps its stream open until it is disposed, and disposal then tears down both the
 * player and the client-side ad. The shared context builder's start type is set to MANUAL_DIRECT
 * on Initialize emissions and to CONTINUOUS_PLAY when PlayNext is mapped. saveSeenVideo picks a
 * history file by playback type and turns a failed save into completion, so it cannot end the
 * result stream with an error.
 */
package com.evtetec.mediaplayer.player.local.viewmodel

import androidx.lifecycle.p
import com.evtetec.gam.ClientSideAdService
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.Initialize
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.LifecyclePause
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.LifecycleResume
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.LifecycleStart
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.LifecycleStop
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.NoOp
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.NoVideo
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.PlayNext
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.StartVideo
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.Terminate
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.UpdateAuthenticatedSession
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResult.ViewModelCleared
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mediaplayer.telx.StartType
import com.evtetec.mvi.MviResultFactory
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.evtetec.player.data.UnauthenticatedPlaybackWithStitchedAd
import com.solrotix.watchsdk.y0
import io.reactivex.Observable

class DisneyMediaPlayerResultFactory(
        private val playerConfiguration: PlayerConfiguration,
        private val clientSideAdService: ClientSideAdService,
        private val mediaPlayerContextBuilder: MediaPlayerContextBuilder,
        private val watchSdkService: y0,
        private val watchHistoryRepository: WatchHistoryRepository
) : MviResultFactory<DisneyMediaPlayerIntent, DisneyMediaPlayerResult>, p {

    /**
     * Object intents are matched by equality, data-carrying ones with is. Pause and ProviderLogout
     * both produce NoOp.
     */
    override fun create(intent: DisneyMediaPlayerIntent): Observable<DisneyMediaPlayerResult> {
        return when (intent) {
            is DisneyMediaPlayerIntent.Initialize -> initializePlayer(intent)
            is DisneyMediaPlayerIntent.StartVideo -> startVideo(intent)
            is DisneyMediaPlayerIntent.Terminate -> Observable.just(Terminate(intent.newPlayableMediaContent))
            is DisneyMediaPlayerIntent.PlayNext -> playNext()
            DisneyMediaPlayerIntent.LifecycleStart -> Observable.just(LifecycleStart)
            DisneyMediaPlayerIntent.LifecycleResume -> Observable.just(LifecycleResume)
            is DisneyMediaPlayerIntent.LifecycleStop -> Observable.just(LifecycleStop(intent.activityHelper))
            is DisneyMediaPlayerIntent.LifecyclePause -> Observable.just(LifecyclePause(intent.activityHelper))
            is DisneyMediaPlayerIntent.PlaybackError -> reportPlaybackError(intent)
            is DisneyMediaPlayerIntent.ProviderLogout -> providerLogout()
            DisneyMediaPlayerIntent.ViewModelCleared -> Observable.just(ViewModelCleared)
            DisneyMediaPlayerIntent.NoVideo -> Observable.just(NoVideo)
            is DisneyMediaPlayerIntent.Pause -> Observable.just(NoOp)
            is DisneyMediaPlayerIntent.UpdateAuthenticatedSession -> Observable.just(
                    UpdateAuthenticatedSession(
                            intent.playbackSession
                    )
            )
        }
    }

    /**
     * The player is fetched as soon as create runs, before anyone subscribes, and the returned
     * stream owns its teardown.
     */
    private fun initializePlayer(intent: DisneyMediaPlayerIntent.Initialize): Observable<DisneyMediaPlayerResult> {
        val disneyMediaAdPlayer = intent.disneyMediaPlayerFragmentHelper.fetchPlayer(playerConfiguration, clientSideAdService)

        // The stream stays open so the player is only released when it is disposed.
        return Observable.just(Initialize(disneyMediaAdPlayer, intent.playableMediaContent))
                .concatWith(saveSeenVideo(intent.playableMediaContent))
                .concatWith(Observable.never())
                .doOnNext {
                    // Runs for every emitted item, so the start type is set to MANUAL_DIRECT at
                    // least when the Initialize result is emitted.
                    mediaPlayerContextBuilder.startType(StartType.MANUAL_DIRECT)
                }.doOnDispose {
                    // Because of the trailing never(), this stream never completes by itself. The
                    // player is destroyed and then the ad is destroyed only when the subscriber
                    // disposes.
                    disneyMediaAdPlayer.lifecycleDestroy()
                    clientSideAdService.destroyAd()
                }
    }

    private fun playNext(): Observable<DisneyMediaPlayerResult> {
        // Set when the intent is mapped, not on subscription, so the context builder already says
        // CONTINUOUS_PLAY before PlayNext reaches any subscriber.
        mediaPlayerContextBuilder.startType(StartType.CONTINUOUS_PLAY)
        return Observable.just(PlayNext)
    }

    private fun reportPlaybackError(intent: DisneyMediaPlayerIntent.PlaybackError): Observable<DisneyMediaPlayerResult> {
        return Observable.just(DisneyMediaPlayerResult.PlaybackError(intent.message))
    }

    private fun providerLogout(): Observable<DisneyMediaPlayerResult> {
        // Called when the intent is mapped. The emitted NoOp means the m0 call on watchSdkService
        // is the only thing this intent does here.
        watchSdkService.m0()
        return Observable.just(NoOp)
    }

    private fun startVideo(intent: DisneyMediaPlayerIntent.StartVideo): Observable<DisneyMediaPlayerResult> {
        // StartVideo is emitted first, then any save output follows. Unlike Initialize, this
        // stream completes once the save finishes.
        return Observable.just(StartVideo(intent.playableMediaContent))
                .concatWith(saveSeenVideo(intent.playableMediaContent))
    }

    private fun saveSeenVideo(playableMediaContent: PlayableMediaContent): Observable<DisneyMediaPlayerResult> {
        val watchHistoryConfiguration = watchHistoryRepository.configuration
        // Both unauthenticated playback types share the non-auth file, and AuthenticatedPlayback
        // uses the auth file. Any other content type yields null, so nothing is saved for it.
        val fileName = when (playableMediaContent) {
            is UnauthenticatedPlayback -> {
                watchHistoryConfiguration.nonAuthWatchedVideosFileName
            }
            is UnauthenticatedPlaybackWithStitchedAd -> {
                watchHistoryConfiguration.nonAuthWatchedVideosFileName
            }
            is AuthenticatedPlayback -> {
                watchHistoryConfiguration.authWatchedVideosFileName
            }
            else -> null
        }

        // Either condition returns an empty stream, so the caller's concatWith simply moves on.
        // For example, authenticated content with history disabled saves nothing.
        if (fileName == null || !watchHistoryConfiguration.enableWatchHistory) {
            return Observable.empty<DisneyMediaPlayerResult>()
        }

        // A failed save is logged with its file name and converted to completion. This lets
        // initializePlayer still reach never() and keep the player alive.
        return watchHistoryRepository.saveVideoId(fileName, playableMediaContent.id)
                .doOnError {
                    DevLog.warn("Error trying to save videoId in the file: $fileName, error: ${it.message}")
                }.onErrorComplete()
                .toObservable()
    }
}
