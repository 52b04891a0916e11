/*
 * Turns each ErrorIntent into a one-item Observable of the matching ErrorResult, mapping one to
 * one. The configuration is the only data passed through.
 */
package com.evtetec.brand.errorview.viewmodel

import com.evtetec.brand.errorview.view.ErrorIntent
import com.evtetec.mvi.MviResultFactory

import io.reactivex.Observable

class ErrorResultFactory : MviResultFactory<ErrorIntent, ErrorResult> {

    override fun create(intent: ErrorIntent): Observable<ErrorResult> {
        // The when has no else branch, so a new ErrorIntent subtype stops compiling until it is
        // mapped here. Each branch emits one result and completes.
        return when (intent) {
            is ErrorIntent.Initialize -> Observable.just(ErrorResult.Initialize)
            is ErrorIntent.Retry -> Observable.just(ErrorResult.Retry)
            is ErrorIntent.CloseApplication -> Observable.just(ErrorResult.CloseApplication)
            is ErrorIntent.ConfigurationChanged -> Observable.just(ErrorResult.ConfigurationChanged(intent.configuration))
        }
    }
}
