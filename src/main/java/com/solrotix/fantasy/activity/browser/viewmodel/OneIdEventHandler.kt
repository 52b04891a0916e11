/*
 * For any OneID event, waits for the logout Completable to finish and then switches to the view
 * model's session fetch with refresh turned off.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdSession
import io.reactivex.Completable
import io.reactivex.Maybe

private class OneIdEventHandler(
    private val logoutCompletable: Completable,
    private val viewModel: BrowserViewModel,
    private val onComplete: (OneIdSession) -> Any
) : (OneIdEvent) -> Maybe<OneIdSession> {
    override fun invoke(event: OneIdEvent): Maybe<OneIdSession> {
        // The event itself is unused, and an error from the logout ends the chain before the fetch
        // is subscribed.
        return logoutCompletable.andThen(viewModel.fetchSession(onComplete, refresh = false))
    }
}
