/*
 * Declares, as read-only properties, the collaborators the web-app core needs. An implementation
 * supplies all of them. The error, loading, native-browser and telemetry handlers are nullable, so
 * code that reads them must cope with their absence. The rest are non-null and must always be
 * provided.
 */
package com.evtetec.webapp.core.injection

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.common.DeviceInfo
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.CloseWebAppHandler
import com.evtetec.webapp.core.WebAppNativeBrowserHandler
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.analytics.WebAppTelemetryHandler
import com.evtetec.webapp.core.darkmode.DarkModeConfiguration
import com.evtetec.webapp.core.engine.WebViewConfiguration
import com.evtetec.webapp.core.repository.AnalyticsRepository
import com.evtetec.webapp.core.view.WebAppLoadingHandler
import com.evtetec.webapp.core.viewmodel.WebAppErrorHandler

/**
 * Every member is a val with no default. An implementing class can fix each value at construction
 * or compute it on each read.
 */
interface WebAppCoreDependencies {
    /**
     * Nullable type, so a caller can leave error handling unset.
     */
    val errorHandler: WebAppErrorHandler?
    val breadCrumber: BreadCrumber
    val analyticsRepository: AnalyticsRepository
    val webViewConfiguration: WebViewConfiguration
    val darkModeConfiguration: DarkModeConfiguration
    val deviceInfo: DeviceInfo
    val viewModelStoreOwner: ViewModelStoreOwner
    val loadingIndicatorProvider: LoadingIndicatorProvider
    val webAppLoadingHandler: WebAppLoadingHandler?
    val closeWebAppHandler: CloseWebAppHandler
    val appName: String
    val analyticsLogger: AnalyticsLogger
    val webAppNativeBrowserHandler: WebAppNativeBrowserHandler?
    val applicationLifecycleEventRelay: ApplicationLifecycleEventRelay
    val webAppTelemetryHandler: WebAppTelemetryHandler?
}
