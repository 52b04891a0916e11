/*
 * Wraps the advertising id's value and its tracking-enabled flag in a one-item Observable, so the
 * object can be passed straight to flatMap.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.advertising.id.model.AdId
import io.reactivex.Observable
import io.reactivex.ObservableSource

/**
 * Maps an [AdId] to a [WebBrowserResult.AdValues].
 */
object AdValuesMapper : (AdId) -> ObservableSource<out WebBrowserResult> {
    override fun invoke(it: AdId): ObservableSource<out WebBrowserResult> =
        Observable.just(WebBrowserResult.AdValues(it.id, it.trackingEnabled))
}
