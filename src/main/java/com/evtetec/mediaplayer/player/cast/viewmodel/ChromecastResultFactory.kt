/*
 * Maps each cast intent to a stream of results: a start intent expands into several results, and a
 * stop intent becomes a single one.
 */
package com.evtetec.mediaplayer.player.cast.viewmodel

import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mvi.MviResultFactory
import io.reactivex.Observable

class ChromecastResultFactory : MviResultFactory<ChromecastIntent, ChromecastResult> {
  override fun create(intent: ChromecastIntent): Observable<ChromecastResult> {
    return when (intent) {
      is ChromecastIntent.Initialize -> {
        // Emitted one after another in this order, then the stream completes: setup comes first,
        // then casting, then the controls.
        Observable.just(
            ChromecastResult.Initialize(intent.playableMediaContent),
            ChromecastResult.CastMedia(intent.playableMediaContent),
            ChromecastResult.ShowControls(intent.playableMediaContent)
        )
      }
      is ChromecastIntent.Terminate -> Observable.just(ChromecastResult.Terminate(intent.playableMediaContent))
    }
  }
}
