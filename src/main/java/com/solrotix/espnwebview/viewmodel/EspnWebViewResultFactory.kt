/*
 * Maps intents to results: Load emits one Loading result. An intent outside EspnWebViewIntent
 * fails the cast with ClassCastException.
 */
package com.solrotix.espnwebview.viewmodel

import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviResultFactory
import com.solrotix.espnwebview.view.EspnWebViewIntent

import io.reactivex.Observable

class EspnWebViewResultFactory : MviResultFactory<MviIntent, EspnWebViewResult> {

    override fun create(intent: MviIntent): Observable<EspnWebViewResult> {
        return when (intent as EspnWebViewIntent) {
            EspnWebViewIntent.Load -> Observable.just(EspnWebViewResult.Loading)
        }
    }
}
