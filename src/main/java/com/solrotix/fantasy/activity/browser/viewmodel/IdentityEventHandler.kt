/*
 * Wraps one OneID event in a Single, clears the view model's existing logout once that event
 * succeeds, and then applies a SingleFilterTransformer built from the view model, a completed
 * Completable and the onSuccess callback.
 */
package com.solrotix.fantasy.activity.browser.viewmodel

import com.evtetec.mydisney.OneIdEvent
import com.evtetec.mydisney.OneIdSession
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer

/**
 * Passes the OneID event on through a [SingleFilterTransformer], clearing the existing logout
 * once the event has been delivered.
 */
internal class IdentityEventHandler(
    private val viewModel: BrowserViewModel,
    private val onSuccess: (OneIdSession) -> Any
) : (OneIdEvent) -> Single<OneIdSession> {
    override fun invoke(oneIdEvent: OneIdEvent): Single<OneIdSession> {
        // doAfterSuccess runs this after the event has been handed downstream, so the logout is
        // cleared only when the event was emitted.
        val clearConsumer = Consumer<OneIdEvent> {
            viewModel.clearExistingLogout()
        }
        // Errors passed to this consumer are ignored.
        val teardownConsumer = { _: Throwable -> }

        return Single.just(oneIdEvent)
            .doAfterSuccess(clearConsumer)
            .compose(SingleFilterTransformer(
                errorConsumer = teardownConsumer,
                onCompleteConsumer = Completable.complete(),
                onErrorCompletable = viewModel,
                onSuccess = onSuccess
            ))


    }
}
