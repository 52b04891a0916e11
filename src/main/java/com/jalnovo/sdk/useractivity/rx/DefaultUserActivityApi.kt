/*
 * Adapts the coroutine user-activity API to Rx by wrapping each trackEvent call in a Completable
 * that runs the suspend call on the given dispatcher.
 */
package com.jalnovo.sdk.useractivity.rx

import com.jalnovo.sdk.plugin.ExtensionInstanceProvider
import com.jalnovo.sdk.useractivity.UserActivityEvent
import com.jalnovo.sdk.useractivity.UserActivityEventCategory
import io.reactivex.Completable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.rx2.rxCompletable

/**
 * Runs the coroutine user-activity API on [dispatcher] for Rx callers.
 */
class DefaultUserActivityApi @Inject constructor(
    @Suppress("UNUSED_PARAMETER") extensionInstanceProvider: ExtensionInstanceProvider,
    private val userActivityApi: com.jalnovo.sdk.useractivity.UserActivityApi,
    private val dispatcher: CoroutineDispatcher
) : UserActivityApi {
    /**
     * The Completable is cold: nothing is tracked until it is subscribed, and each subscription
     * tracks the event again. It completes when the suspend call returns and errors if that call
     * throws.
     */
    override fun trackEvent(
        event: UserActivityEvent,
        parameters: Map<String, Any>,
        eventCategory: UserActivityEventCategory
    ): Completable = rxCompletable(dispatcher) {
        userActivityApi.trackEvent(event, parameters, eventCategory)
    }
}
