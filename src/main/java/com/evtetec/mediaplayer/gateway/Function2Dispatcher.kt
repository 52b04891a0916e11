/*
 * Routes a two-argument call by caseId: 0 forwards to the activity's watch API handler, and every
 * other value takes the analytics branch, which returns Unit.
 */
package com.evtetec.mediaplayer.gateway

import com.melrolio.fantasyservice.cuentoconfig.model.WatchApi
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.core.AnalyticsTrackingData

/**
 * Two-argument callback shared by several call sites; [caseId] selects which body runs.
 */
class Function2Dispatcher(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? =
        when (caseId) {
            // These casts throw if the receiver or either argument is not of the expected type.
            0 -> MediaGatewayActivity.handleWatchApi(
                receiver as MediaGatewayActivity,
                first as String,
                second as WatchApi
            )
            else -> {
                val broker = receiver as AnalyticsBroker
                val analyticsTrackingData = first as AnalyticsTrackingData
                val throwable = second as Throwable
                // The placeholder is read outside the try, so an error while reading it still
                // propagates.
                val placeholder = broker.placeholder
                // Failures while touching the broker's placeholder are ignored.
                try {
                    placeholder.javaClass
                } catch (e: Throwable) {
                }
                Unit
            }
        }
}
