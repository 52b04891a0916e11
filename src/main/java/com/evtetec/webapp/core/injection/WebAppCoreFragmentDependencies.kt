/*
 * Bundles the web-app core's collaborators into one immutable value that satisfies
 * WebAppCoreDependencies through constructor properties. The four optional handlers default to
 * null and the loading indicator provider defaults to a new LoadingIndicatorProvider, so callers
 * pass only the rest. As a data class it also gets equals, hashCode, copy and componentN over all
 * fifteen fields.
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
 * Defaulted parameters sit between required ones. A caller that omits one, such as errorHandler,
 * must pass every later argument by name, because positional arguments would shift onto the wrong
 * parameters.
 */
data class WebAppCoreFragmentDependencies(
    override val breadCrumber: BreadCrumber,
    override val closeWebAppHandler: CloseWebAppHandler,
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
) : WebAppCoreDependencies
