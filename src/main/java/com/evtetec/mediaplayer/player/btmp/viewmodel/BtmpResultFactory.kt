/*
 * Turns each BtmpIntent into a stream of BtmpResult values for the MVI view model. Most intents
 * map to a single result. Initialize and StartVideo first emit their result, then append a
 * watch-history save whose errors are logged and swallowed. The Initialize stream never completes,
 * so the player manager and client-side ad are released only when that stream is disposed.
 * PlayNext and Initialize also set the start type on the shared mediaPlayerContextBuilder, and
 * ProviderLogout starts a preference write outside the returned stream.
 */
package com.evtetec.mediaplayer.player.btmp.viewmodel

import androidx.lifecycle.LifecycleObserver
import com.evtetec.gam.ClientSideAdService
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.data.PlayerConfiguration
import com.evtetec.mediaplayer.player.btmp.view.BtmpIntent
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder
import com.evtetec.mediaplayer.telx.StartType
import com.evtetec.mvi.MviResultFactory
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback
import com.evtetec.player.data.UnauthenticatedPlaybackWithStitchedAd
import com.solrotix.watch.sdk.WatchSdkService
import io.reactivex.Observable

class BtmpResultFactory(
    private val playerConfiguration: PlayerConfiguration,
    private val clientSideAdService: ClientSideAdService,
    private val mediaPlayerContextBuilder: MediaPlayerContextBuilder,
    private val watchSdkService: WatchSdkService,
    private val watchHistoryRepository: WatchHistoryRepository
) : MviResultFactory<BtmpIntent, BtmpResult>, LifecycleObserver {

    /**
     * Dispatches with an exhaustive when over the intent, so every intent needs a branch; intents
     * carrying data pass it into their result unchanged.
     */
    override fun create(intent: BtmpIntent): Observable<BtmpResult> {
        return intent.run {
            when (this) {
                is BtmpIntent.Initialize -> {
                    initializePlayer(this)
                }
                is BtmpIntent.StartVideo -> startVideo(this)
                is BtmpIntent.Terminate -> {
                    // Only carries the new content; the side-effect factory compares it with the
                    // current view state to decide the resume position.
                    Observable.just(
                        BtmpResult.Terminate(newPlayableMediaContent),
                    )
                }
                is BtmpIntent.PlayNext -> playNext()
                is BtmpIntent.LifecycleStop -> {
                    Observable.just(
                        BtmpResult.LifecycleStop(activityHelper),
                    )
                }
                is BtmpIntent.LifecyclePause -> {
                    Observable.just(
                        BtmpResult.LifecyclePause(activityHelper),
                    )
                }
                is BtmpIntent.PlaybackError -> reportPlaybackError(this)
                is BtmpIntent.ProviderLogout -> providerLogout()
                BtmpIntent.LifecycleStart -> {
                    Observable.just(
                        BtmpResult.LifecycleStart,
                    )
                }
                BtmpIntent.LifecycleResume -> {
                    Observable.just(
                        BtmpResult.LifecycleResume,
                    )
                }
                BtmpIntent.ViewModelCleared -> {
                    Observable.just(
                        BtmpResult.ViewModelCleared,
                    )
                }
                BtmpIntent.NoVideo -> {
                    Observable.just(
                        BtmpResult.NoVideo,
                    )
                }
                is BtmpIntent.UpdateAuthenticatedSession -> {
                    Observable.just(
                        BtmpResult.UpdateAuthenticatedSession(
                            playbackSession,
                        ),
                    )
                }
                is BtmpIntent.Pause -> {
                    // A pause intent produces no state change here, only NoOp.
                    Observable.just(
                        BtmpResult.NoOp,
                    )
                }
            }
        }
    }

    /**
     * The manager comes from the intent's fragment helper, built with this factory's configuration
     * and ad service, and is emitted together with the content so the view state can hold it.
     */
    private fun initializePlayer(intent: BtmpIntent.Initialize): Observable<BtmpResult> {
        val manager = intent.btmpFragmentHelper.fetchMediaPlayerManager(
            playerConfiguration,
            clientSideAdService,
        )
        return Observable.just<BtmpResult>(BtmpResult.Initialize(manager, intent.playableMediaContent))
            .concatWith(saveSeenVideo(intent.playableMediaContent))
            // Keeps the stream open until it is disposed, so the cleanup below runs then.
            .concatWith(Observable.never())
            .doOnNext {
                // Runs for every emitted item, including any from the save, so the start type is
                // set to MANUAL_DIRECT on each emission, not once.
                mediaPlayerContextBuilder.startType(StartType.MANUAL_DIRECT)
            }
            .doOnDispose {
                // Disposal is the only way this stream ends, so this is where the manager and the
                // ad are torn down.
                manager.lifecycleDestroy()
                clientSideAdService.destroyAd()
            }
    }

    private fun playNext(): Observable<BtmpResult> {
        // Set eagerly when the intent is handled, before anything subscribes, so the context
        // already reads CONTINUOUS_PLAY when PlayNext is reduced.
        mediaPlayerContextBuilder.startType(StartType.CONTINUOUS_PLAY)
        return Observable.just(BtmpResult.PlayNext)
    }

    private fun providerLogout(): Observable<BtmpResult> {
        // Subscribed here and not chained into the result. After a successful write, user data is
        // cleared from device and server; if the write fails, only local player content is
        // cleared.
        watchSdkService.preferenceStore.preferenceRepository
            .write("keyTveUserLogin", false)
            .subscribe(
                { watchSdkService.clearUserDataFromDeviceAndServerAfterLogout() },
                { watchSdkService.clearEspnPlayerLocalContent() },
            )
        // Returned at once, without waiting for the logout write.
        return Observable.just(BtmpResult.NoOp)
    }

    private fun reportPlaybackError(intent: BtmpIntent.PlaybackError): Observable<BtmpResult> {
        return Observable.just(
            BtmpResult.PlaybackError(
                intent.message,
            ),
        )
    }

    private fun saveSeenVideo(playableMediaContent: PlayableMediaContent): Observable<BtmpResult> {
        val watchHistoryConfiguration = watchHistoryRepository.configuration
        // The file depends on the content type: authenticated playback uses the auth file, and
        // both unauthenticated types share the non-auth file; any other type gets null and is not
        // saved.
        val fileName = when (playableMediaContent) {
            is AuthenticatedPlayback -> watchHistoryConfiguration.authWatchedVideosFileName
            is UnauthenticatedPlayback -> watchHistoryConfiguration.nonAuthWatchedVideosFileName
            is UnauthenticatedPlaybackWithStitchedAd ->
                watchHistoryConfiguration.nonAuthWatchedVideosFileName
            else -> null
        }

        // A save needs both a known file and watch history enabled in the repository
        // configuration; otherwise nothing is added to the stream.
        return if (fileName != null && watchHistoryConfiguration.enableWatchHistory) {
            // A failed save is logged with its file name and then turned into completion, so it
            // never breaks the result stream that follows.
            watchHistoryRepository
                .saveVideoId(fileName, playableMediaContent.id)
                .doOnError { logSaveVideoError(fileName, it) }
                .onErrorComplete()
                .toObservable()
        } else {
            Observable.empty()
        }
    }

    private fun logSaveVideoError(fileName: String, it: Throwable) =
        DevLog.warn("Error trying to save videoId in the file: $fileName, error: ${it.message}")

    /**
     * Like initializePlayer but without a manager, start type or cleanup, and the stream completes
     * once the save finishes.
     */
    private fun startVideo(intent: BtmpIntent.StartVideo): Observable<BtmpResult> {
        return Observable.just<BtmpResult>(
            BtmpResult.StartVideo(
                intent.playableMediaContent,
            ),
        )
            .concatWith(saveSeenVideo(intent.playableMediaContent))
    }
}
