/*
 * Selects how a VideoSession tracks: setSessionParams turns a Modular value into an analytics
 * broker plus the inputs for building Conviva, and takes a Legacy value's comScore and Conviva
 * trackers as they are.
 */
package com.solrotix.analytics.videosession

import android.app.Application
import com.solrotix.analytics.app.configurator.ConfigProvider
import com.solrotix.disney.media.player.analytics.providers.AnalyticsTrackerProvider
import com.solrotix.watchespn.sdk.BaseComScoreTracker
import com.solrotix.watchespn.sdk.ConfigResponse
import com.solrotix.watchespn.sdk.ConfigurationUtils
import com.solrotix.watchespn.sdk.Configure
import com.solrotix.watchespn.sdk.ConvivaTracker
import com.solrotix.watchespn.sdk.SessionAffiliateAnalyticsCallback
import com.solrotix.watchespn.sdk.SessionAnalyticsCallback
import com.solrotix.watchespn.sdk.SwidManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * What a video session tracks through: the analytics broker and its sinks (Modular), or the
 * trackers the SDK built itself (Legacy).
 */
sealed class AnalyticsSessionParams {

    /**
     * The broker is built only when both analyticsScope and analyticsDispatcher are non-null;
     * enabled picks the Conviva endpoint, and the test service URL and key replace the endpoint's
     * customer key only when both are non-empty.
     */
    class Modular(
        val application: Application,
        val analyticsScope: CoroutineScope?,
        val analyticsDispatcher: CoroutineDispatcher?,
        val analyticsProviders: List<AnalyticsTrackerProvider>,
        val configProviders: Set<ConfigProvider?>,
        val sessionAnalyticsCallback: SessionAnalyticsCallback,
        val sessionAffiliateAnalyticsCallback: SessionAffiliateAnalyticsCallback,
        val enabled: Boolean,
        val configResponse: ConfigResponse,
        val configure: Configure,
        val convivaTestServiceUrl: String?,
        val convivaTestServiceKey: String?,
        val appVersion: String?,
        val swidManager: SwidManager,
        val configUtils: ConfigurationUtils,
        val mConvivaBrand: String,
        val mConvivaGenre: String
    ) : AnalyticsSessionParams()

    /**
     * Either tracker may be null; each call on it is then skipped.
     */
    class Legacy(
        val comScoreTracker: BaseComScoreTracker?,
        val convivaTracker: ConvivaTracker?
    ) : AnalyticsSessionParams()
}
