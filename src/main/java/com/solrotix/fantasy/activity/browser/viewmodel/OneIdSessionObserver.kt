package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mydisney.OneIdSession
import io.reactivex.Observable

/**
 * Once a session is available, flat-maps [BrowserViewModel.logout] through a [LoginResultMerger]
 * that merges a refreshed session with [loginResult].
 */
private class OneIdSessionObserver(
    private val viewModel: BrowserViewModel,
    private val loginResult: BrowserResult
) : (OneIdSession) -> Observable<BrowserResult> {
    /**
     * The incoming session is not used. It only triggers the logout, and each logout result is
     * then merged with loginResult.
     */
    override fun invoke(session: OneIdSession): Observable<BrowserResult> {
        return viewModel.logout().flatMap(LoginResultMerger(viewModel, loginResult))
    }

}
