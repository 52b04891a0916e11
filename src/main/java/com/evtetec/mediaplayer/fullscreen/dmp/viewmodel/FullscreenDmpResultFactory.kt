/*
 * Maps each fullscreen intent to a cold Observable of results. Most intents become a single-item
 * Observable. Initialize first configures the analytics callback and then emits a playback result
 * followed by a playlist result.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.viewmodel

import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpIntent
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback
import com.evtetec.mvi.MviResultFactory
import com.evtetec.player.data.PlayLocation
import com.evtetec.player.data.PlayableMediaContent
import com.melrolio.fantasyservice.cuentoconfig.model.ConfigAnalytics
import io.reactivex.Observable

class FullscreenDmpResultFactory(
  private val configAnalytics: ConfigAnalytics,
  private val playLocation: PlayLocation,
  private val dmpAnalyticsAppDataCallback: DmpAnalyticsAppDataCallback
) : MviResultFactory<FullscreenDmpIntent, FullscreenDmpResult> {

  /**
   * The when is used as an expression, so it must cover every intent kind; adding an intent
   * subtype needs a branch here.
   */
  override fun create(intent: FullscreenDmpIntent): Observable<FullscreenDmpResult> = when (intent) {
    is FullscreenDmpIntent.Initialize -> initialize(intent)
    is FullscreenDmpIntent.StartPlayback -> initializeLocalPlayback(intent.playableMediaContent)
    FullscreenDmpIntent.RequestNextVideo -> Observable.just(FullscreenDmpResult.PlayNextVideo)
    FullscreenDmpIntent.PlaylistEnded -> Observable.just(FullscreenDmpResult.PlaylistEnded)
    is FullscreenDmpIntent.ConfigurationChanged -> Observable.just(FullscreenDmpResult.ConfigurationChanged(intent.configuration))
  }

  private fun initialize(intent: FullscreenDmpIntent.Initialize): Observable<FullscreenDmpResult> {
    // Runs as soon as create is called, before anything subscribes, so analytics is configured
    // even if the returned Observable is never subscribed.
    dmpAnalyticsAppDataCallback.configureAnalyticsAppDataCallback(configAnalytics, playLocation)

    // Both merged sources are synchronous just() sources, so on subscription
    // InitializeLocalPlayback is emitted and completes before InitializePlaylist is emitted.
    return initializeLocalPlayback(intent.playableMediaContent)
      .mergeWith(
        Observable.just(FullscreenDmpResult.InitializePlaylist(
          intent.playlistRequestParams,
          intent.playlistData
        ))
      )
  }

  private fun initializeLocalPlayback(playableMediaContent: PlayableMediaContent): Observable<FullscreenDmpResult> =
    Observable.just(FullscreenDmpResult.InitializeLocalPlayback(playableMediaContent))
}
