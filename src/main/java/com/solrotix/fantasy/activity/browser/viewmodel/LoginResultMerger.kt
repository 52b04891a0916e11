/*
 * Ignores the incoming result and merges the view model's refreshed session results with the fixed
 * login result, emitting items as each source emits them.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import io.reactivex.Observable

internal class LoginResultMerger(
    private val viewModel: BrowserViewModel,
    private val loginResult: BrowserResult
) : (BrowserResult) -> Observable<BrowserResult> {
    override fun invoke(result: BrowserResult): Observable<BrowserResult> {
        return Observable.merge(viewModel.refreshSession(), Observable.just(loginResult))
    }
}
