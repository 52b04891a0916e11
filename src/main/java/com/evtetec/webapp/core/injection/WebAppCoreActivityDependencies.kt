package com.evtetec.webapp.core.injection

import androidx.lifecycle.ViewModelStoreOwner

import com.evtetec.common.DeviceInfo
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.ActivityCloseWebAppHandler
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
 * The shared activity-bound core dependencies of [WebAppActivity].
 */
data class WebAppCoreActivityDependencies(
    val activityHelper: ActivityHelper,
    override val breadCrumber: BreadCrumber,
    override val errorHandler: WebAppErrorHandler? = null,
    override val analyticsRepository: AnalyticsRepository,
    override val webViewConfiguration: WebViewConfiguration,
    override val darkModeConfiguration: DarkModeConfiguration,
    override val applicationLifecycleEventRelay: ApplicationLifecycleEventRelay,
    override val deviceInfo: DeviceInfo,
    override val webAppLoadingHandler: WebAppLoadingHandler? = null,
    override val webAppNativeBrowserHandler: WebAppNativeBrowserHandler? = null,
    override val viewModelStoreOwner: ViewModelStoreOwner,
    override val webAppTelemetryHandler: WebAppTelemetryHandler? = null,
    override val loadingIndicatorProvider: LoadingIndicatorProvider = LoadingIndicatorProvider(),
    override val appName: String,
    override val analyticsLogger: AnalyticsLogger,
) : WebAppCoreDependencies {
    // Closes the web app through the [activityHelper].
    override val closeWebAppHandler: CloseWebAppHandler = ActivityCloseWebAppHandler(activityHelper)
}
