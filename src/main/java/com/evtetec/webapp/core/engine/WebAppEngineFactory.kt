/*
 * Holds every dependency a WebAppEngine needs and builds engines from them on demand. The factory
 * keeps one reference per collaborator, including the callback, command and brain handlers, the
 * web app model, the configurations, lifetime, analytics logger, web view client and JavaScript
 * events listener, and passes each through unchanged.
 */
package com.evtetec.webapp.core.engine

import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.darkmode.DarkModeConfiguration
import com.evtetec.webapp.core.engine.brains.WebAppBrainHandler
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbackHandler
import com.evtetec.webapp.core.engine.commands.CoreCommands
import com.evtetec.webapp.core.engine.commands.WebAppCommandsHandler
import com.evtetec.webapp.core.lifecycle.WebAppLifetime
import com.evtetec.webapp.core.view.JavascriptEventsListener
import com.evtetec.webapp.service.api.config.model.WebApp

/**
 * Dependencies are fixed at construction, so every engine this factory creates is bound to the
 * same web app and app name.
 */
class WebAppEngineFactory(
    private val webAppCallbackHandler: WebAppCallbackHandler,
    private val webAppCommandsHandler: WebAppCommandsHandler,
    private val webAppBrainHandler: WebAppBrainHandler,
    private val coreCommands: CoreCommands,
    private val webApp: WebApp,
    private val webViewConfiguration: WebViewConfiguration,
    private val darkModeConfiguration: DarkModeConfiguration,
    private val webAppLifetime: WebAppLifetime,
    private val analyticsLogger: AnalyticsLogger,
    private val appName: String,
    private val fireWebViewClient: FireWebViewClient,
    private val javascriptEventsListener: JavascriptEventsListener,
) {
    /**
     * Each call returns a new WebAppEngine, but all engines from one factory receive the same
     * handler, client and lifetime instances, so state held in those objects is shared between
     * them.
     */
    fun create() = WebAppEngine(
        webAppCallbackHandler = webAppCallbackHandler,
        webAppCommandsHandler = webAppCommandsHandler,
        webAppBrainHandler = webAppBrainHandler,
        webApp = webApp,
        webAppLifetime = webAppLifetime,
        webViewConfiguration = webViewConfiguration,
        darkModeConfiguration = darkModeConfiguration,
        analyticsLogger = analyticsLogger,
        coreCommands = coreCommands,
        appName = appName,
        fireWebViewClient = fireWebViewClient,
        javascriptEventsListener = javascriptEventsListener,
    )
}
