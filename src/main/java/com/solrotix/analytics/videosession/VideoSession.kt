package com.solrotix.analytics.videosession

import com.conviva.sdk.ConvivaAnalytics
import com.solrotix.analytics.broker.AnalyticsBroker
import com.solrotix.analytics.event.core.AnalyticsEventData
import com.solrotix.watchespn.sdk.BaseComScoreTracker
import com.solrotix.watchespn.sdk.ConvivaTracker
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback

/**
 * Holds what one playback session tracks through, as [setSessionParams] gives it: with Modular
 * params the events go to an analytics broker over the providers' sinks and a Conviva tracker is
 * built from the config response; with Legacy params the SDK's own comScore and Conviva trackers
 * are used.
 */
abstract class VideoSession {
    private var modular: AnalyticsSessionParams.Modular? = null
    protected var broker: AnalyticsBroker? = null
    protected var convivaTracker: ConvivaTracker? = null
    protected var comScoreTracker: BaseComScoreTracker? = null

    fun setSessionParams(params: AnalyticsSessionParams) {
        when (params) {
            is AnalyticsSessionParams.Modular -> {
                modular = params
                val scope = params.analyticsScope
                val dispatcher = params.analyticsDispatcher
                if (scope != null && dispatcher != null) {
                    broker = AnalyticsBroker(params.analyticsProviders.flatMap { it.getTrackers() }.toSet(),
                        emptySet(), scope, dispatcher)
                }
            }
            is AnalyticsSessionParams.Legacy -> {
                comScoreTracker = params.comScoreTracker
                convivaTracker = params.convivaTracker
            }
        }
    }

    /**
     * With Modular params, builds the Conviva tracker for this session from the config response's
     * endpoint (its bam one when the params are enabled, as for replays, else the other), once.
     */
    protected fun buildConvivaTracker(sessionAnalyticsCallback: SessionAnalyticsCallback) {
        val params = modular ?: return
        if (convivaTracker != null) return
        val conviva = params.configResponse.conviva ?: return
        val endpoint = (if (params.enabled) conviva.bam else conviva.espn) ?: return
        if (!endpoint.enabled) return
        val testUrl = params.convivaTestServiceUrl
        val testKey = params.convivaTestServiceKey
        val settings = HashMap<String, Any>()
        val customerKey = if (!testUrl.isNullOrEmpty() && !testKey.isNullOrEmpty()) {
            settings["gatewayUrl"] = testUrl
            testKey
        } else {
            endpoint.customerKey
        }
        ConvivaAnalytics.init(params.application, customerKey, settings)
        convivaTracker = ConvivaTracker(endpoint.playerName, params.mConvivaBrand, params.mConvivaGenre,
            params.configure.convivaPlatform(), sessionAnalyticsCallback, params.application)
    }

    protected fun send(event: AnalyticsEventData) {
        broker?.onEvent(event)
    }

    protected fun updateConviva(data: Map<String, Any>, path: String?) {
        if (path != null) {
            convivaTracker?.updatePlaybackUrl(path)
        }
        convivaTracker?.updateCustomMetadata(data.toMutableMap())
    }
}
