package com.solrotix.analytics.broker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.launch

/**
 * Actor loop: runs [action] for every received item and reports failures to [onError]
 * in a separate coroutine, so one failing item does not stop the actor.
 */
class ActorBody(
    private val action: suspend (Any?) -> Unit,
    private val onError: (Any?, Throwable) -> Unit,
) : suspend (ActorScope<Any?>) -> Unit {

    override suspend fun invoke(actorScope: ActorScope<Any?>) {
        // This loop ends only after the channel is closed and every queued item has been taken.
        for (item in actorScope.channel) {
            try {
                action(item)
            } catch (e: Throwable) {
                // The loop does not wait for onError and moves on to the next item. The failing
                // item and its exception are passed along for reporting.
                actorScope.launch(block = AnalyticsActorErrorCoroutine(onError, item, e))
            }
        }
    }

    class AnalyticsActorErrorCoroutine(
        private val onError: (Any?, Throwable) -> Unit,
        private val value: Any?,
        private val error: Throwable,
    ) : suspend (CoroutineScope) -> Unit {

        override suspend fun invoke(scope: CoroutineScope) {
            onError(value, error)
        }
    }
}
