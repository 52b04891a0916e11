/*
 * Turns each DMP intent into a stream of results. Most intents map one-to-one to a single matching
 * result. A start intent first configures ads from the advertising id and emits the start result.
 * It then records the video id in watch history. Ad and history failures are absorbed, so starting
 * a video never ends in an error.
 */
package com.evtetec.mediaplayer.player.dmp.viewmodel

import androidx.lifecycle.LifecycleObserver

import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.log.DevLog
import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider
import com.evtetec.mediaplayer.player.dmp.view.DmpIntent
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository
import com.evtetec.mvi.MviResultFactory
import com.evtetec.player.data.AuthenticatedPlayback
import com.evtetec.player.data.PlayableMediaContent
import com.evtetec.player.data.UnauthenticatedPlayback

import io.reactivex.Observable

class DmpResultFactory(
    private val advertisingIdService: AdvertisingIdService,
    private val dmpAdParametersProvider: DmpAdParametersProvider,
    private val adUnit: String,
    private val watchHistoryRepository: WatchHistoryRepository
) : MviResultFactory<DmpIntent, DmpResult>, LifecycleObserver {

    /**
     * Save Video Ids to the Persistence layer for use with watch history
     */
    private fun saveSeenVideo(playableMediaContent: PlayableMediaContent): Observable<DmpResult> {
        // Watch history is written to a per-login section. For example, authenticated playback
        // with history enabled saves the id under authWatchedVideosFileName.
        val configuration = watchHistoryRepository.configuration

        // Any content type other than the authenticated and unauthenticated kinds yields null,
        // which skips saving.
        val sectionName = when (playableMediaContent) {
            is AuthenticatedPlayback -> {
                configuration.authWatchedVideosFileName
            }
            is UnauthenticatedPlayback -> {
                configuration.nonAuthWatchedVideosFileName
            }
            else -> null
        }

        // Save errors are only logged and then completed, so a failed write does not break the
        // stream that already started the video.
        return if (sectionName != null && configuration.enableWatchHistory) {
            watchHistoryRepository
                .saveVideoId(sectionName, playableMediaContent.id)
                .doOnError { t -> DevLog.warn("Error trying to save videoId in the file: $sectionName, error: ${t.message}") }
                .onErrorComplete()
                .toObservable()
        } else {
            Observable.empty()
        }
    }

    private fun startVideo(playableMediaContent: PlayableMediaContent): Observable<DmpResult> {
        // The ad-id lookup is the only asynchronous step before the start result. Ads are
        // configured as a side step inside map, before the result is built.
        val advertisingIdSingle = advertisingIdService.retrieveAdvertisingId()

        // The video still starts when the advertising id cannot be retrieved.
        return advertisingIdSingle
            .map<DmpResult> { adId ->
                dmpAdParametersProvider.configureAds(
                    adUnit,
                    adId,
                    playableMediaContent.mediaPlaybackData.autoStart,
                    playableMediaContent.mediaPlaybackData.muteOnStart,
                    playableMediaContent.mediaData.adStreamUrl
                )

                // onErrorReturnItem sits after map, so an error from configureAds also falls back
                // to a plain start. concatWith subscribes to the history save only after this
                // result has been emitted and the stream has completed.
                DmpResult.StartVideo(playableMediaContent)
            }
            .toObservable()
            .onErrorReturnItem(DmpResult.StartVideo(playableMediaContent))
            .concatWith(saveSeenVideo(playableMediaContent))
    }

    /**
     * Only StartVideo does extra work. Every other intent becomes one immediate result.
     */
    override fun create(intent: DmpIntent): Observable<DmpResult> {
        return when (intent) {
            is DmpIntent.StartVideo -> startVideo(intent.playableMediaContent)
            DmpIntent.LifecyclePause -> Observable.just(DmpResult.LifecyclePause)
            DmpIntent.LifecycleStart -> Observable.just(DmpResult.LifecycleStart)
            DmpIntent.LifecycleStop -> Observable.just(DmpResult.LifecycleStop)
            DmpIntent.LifecycleResume -> Observable.just(DmpResult.LifecycleResume)
            DmpIntent.PlayNext -> Observable.just(DmpResult.PlayNext)
            DmpIntent.NoVideo -> Observable.just(DmpResult.NoVideo)
        }
    }
}
