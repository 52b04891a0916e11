/*
 * Logs coroutine failures that no coroutine handled itself, through the broker's logger.
 * AnalyticsBroker adds it to the actorScope context, where kotlinx.coroutines consults it.
 */
package com.solrotix.analytics.broker

import com.solrotix.logging.logError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Logs exceptions raised in the coroutines of an [AnalyticsBroker].
 */
class BrokerExceptionHandler(private val broker: AnalyticsBroker) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The context goes into the message, so the log names the failing coroutine.
        broker.logError("Handled Exception [coroutineContext=$context]", exception)
    }
}
