/*
 * Carries out WebAppSideEffect values by calling Android-facing helpers: opening the system
 * browser, finishing the activity, hiding or removing this fragment by its tag, showing a native
 * error or ending loading.
 */
package com.evtetec.webapp.core.viewmodel

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.MviSideEffect
import com.evtetec.telx.event.WarningEvent
import com.evtetec.webapp.core.CloseWebAppHandler
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.view.WebAppLoadingHandler

internal class WebAppRouter(
    private val activityHelper: ActivityHelper,
    private val closeWebAppHandler: CloseWebAppHandler,
    private val webAppErrorHandler: WebAppErrorHandler? = null,
    private val webAppLoadingHandler: WebAppLoadingHandler? = null,
    private val analyticsLogger: AnalyticsLogger,
    private val fragmentTag: String
) : MviRouter {
    override fun route(sideEffect: MviSideEffect) {
        when (sideEffect) {
            is WebAppSideEffect.StartSystemBrowser -> activityHelper.browse(sideEffect.url)
            WebAppSideEffect.HideWebApp -> closeWebAppHandler.hide(fragmentTag)
            WebAppSideEffect.RemoveWebApp -> closeWebAppHandler.remove(fragmentTag)
            is WebAppSideEffect.ShowNativeError -> webAppErrorHandler?.appLaunchError(sideEffect.errorMessage, sideEffect.reason)
            WebAppSideEffect.CloseNativeApp -> activityHelper.finish()
            WebAppSideEffect.LoadingEnded -> webAppLoadingHandler?.endLoading()
            else -> analyticsLogger.logEvent(WarningEvent("WebAppRouter received an unexpected side effect: $sideEffect"))
        }
    }
}
