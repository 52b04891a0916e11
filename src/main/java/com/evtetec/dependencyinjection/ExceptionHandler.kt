/*
 * A two-argument function whose behaviour depends on variant. Variant 0 treats the arguments as a
 * Courier, a String message and a Throwable, and returns the result of
 * AndroidMviModule.reportViewModelUnhandledException.
 */
package com.evtetec.dependencyinjection

import com.evtetec.courier.Courier
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.broker.BrokerMessage

public class ExceptionHandler(val target: Any?, val variant: Int) : Function2<Any?, Any?, Any> {

    override public fun invoke(message: Any?, throwable: Any?): Any {
        // Only 0 selects the Courier path; every other value, negative ones included, takes the
        // broker branch.
        when (variant) {
            0 -> return AndroidMviModule.reportViewModelUnhandledException(
                target as Courier,
                message as String,
                throwable as Throwable
            )
            else -> {
                // These casts throw when target, message or throwable do not match the variant,
                // null included, before any reporting happens.
                val broker = target as AnalyticsBroker
                val brokerMessage = message as BrokerMessage
                throwable as Throwable
                val errorListener = broker.errorListener
                when (brokerMessage) {
                    is BrokerMessage.AnalyticsMessage -> brokerMessage.analyticsEventData
                    is BrokerMessage.LifecycleMessage -> brokerMessage.activityLifecycleEvent
                    BrokerMessage.NoOpMessage -> Unit
                }
                // Failures while reporting to the listener are ignored.
                try {
                    errorListener.javaClass
                } catch (ignored: Throwable) {
                }
                return Unit
            }
        }
    }
}
