/*
 * Turns each WebAppIntent into a stream of WebAppResult values for the MVI pipeline. Most intents
 * map one-to-one to a single emitted result. Open, navigate, foreground and close first ask
 * WebAppLifetime whether the app is stale or should be kept alive, then choose the result variant
 * from that Boolean through the pure helpers in the companion object. Marking an app stale is
 * written to WebAppLifetime directly and reported as NoOp. WebAppSideEffectFactory later turns
 * results such as HideWebApp, PageLoadError or PageLoaded into side effects.
 */
package com.evtetec.webapp.core.viewmodel

import com.evtetec.mvi.MviResultFactory
import com.evtetec.webapp.core.engine.WebAppEngineFactory
import com.evtetec.webapp.core.lifecycle.WebAppLifetime
import com.evtetec.webapp.core.models.PermissionRequest
import com.evtetec.webapp.core.view.WebAppIntent
import com.evtetec.webapp.service.api.config.model.WebApp
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class WebAppResultFactory(
    private val webAppEngineFactory: WebAppEngineFactory,
    private val webAppLifetime: WebAppLifetime
) : MviResultFactory<WebAppIntent, WebAppResult> {

    /**
     * Branches built with Observable.just compute their result when create is called, not when the
     * returned stream is subscribed.
     */
    override fun create(intent: WebAppIntent): Observable<WebAppResult> {
        return when (intent) {
            // A new engine is created every time an Initialize intent is handled, because the
            // factory call is evaluated as the argument to just.
            WebAppIntent.Initialize     -> Observable.just(WebAppResult.Initialize(webAppEngineFactory.create()))
            WebAppIntent.PageLoaded     -> Observable.just(WebAppResult.PageLoaded)
            is WebAppIntent.PageLoadError  -> Observable.just(WebAppResult.PageLoadError(intent.errorMessage, intent.reason))
            is WebAppIntent.CloseWebApp -> closeWebApp(intent.webApp)
            WebAppIntent.BackPressed    -> Observable.just(WebAppResult.BackPressed)
            is WebAppIntent.OpenWebApp  -> openWebApp(intent.webApp.id, intent.webAppUrl)
            is WebAppIntent.NavigateWebApp -> navigateWebApp(intent.webApp.id, intent.webAppUrl)
            is WebAppIntent.ConfigurationChanged -> Observable.just(WebAppResult.ConfigurationChanged(intent.configuration))
            WebAppIntent.ApplicationForeground -> Observable.just(WebAppResult.ApplicationForeground)
            WebAppIntent.ApplicationBackground -> Observable.just(WebAppResult.ApplicationBackground)
            is WebAppIntent.WebAppForeground -> foregroundWebApp(intent.webApp.id)
            WebAppIntent.WebAppBackground -> Observable.just(WebAppResult.WebAppBackground)
            is WebAppIntent.LoadUrl -> Observable.just(WebAppResult.LoadUrl(intent.url))
            is WebAppIntent.Reload -> Observable.just(WebAppResult.Reload)
            is WebAppIntent.StartSystemBrowser -> Observable.just(WebAppResult.StartSystemBrowser(intent.url))
            is WebAppIntent.MarkStale -> markStale(intent.webApp.id)
            // Both NoOp and Initialized produce only a NoOp result.
            WebAppIntent.NoOp,
            WebAppIntent.Initialized    -> Observable.just(WebAppResult.NoOp)
            WebAppIntent.CloseNativeApp -> Observable.just(WebAppResult.CloseNativeApp)
            WebAppIntent.RestartPageLoadTimeout -> Observable.just(WebAppResult.RestartPageLoadTimeout)
            WebAppIntent.RestartWebApp -> Observable.just(WebAppResult.RestartWebApp)
            is WebAppIntent.ToggleSleepTimer -> Observable.just(WebAppResult.ToggleSleepTimer(intent.sleepTimerEnabled))
            WebAppIntent.PermissionRequestDenied -> Observable.just(WebAppResult.PermissionRequestResult(PermissionRequest.DENIED))
            WebAppIntent.PermissionRequestGranted -> Observable.just(WebAppResult.PermissionRequestResult(PermissionRequest.GRANTED))
        }
    }

    /**
     * Example: if the lookup for the id yields true, the result is OpenStaleWebApp(webAppUrl);
     * false gives OpenWebApp(webAppUrl), with the URL passed through unchanged.
     */
    private fun openWebApp(webAppId: String, webAppUrl: String): Observable<WebAppResult> {
        return webAppLifetime.stale(webAppId)
            .map { isStale -> openResultForStale(isStale, webAppUrl) }
            .toObservable()
    }

    private fun navigateWebApp(webAppId: String, webAppUrl: String): Observable<WebAppResult> {
        return webAppLifetime.stale(webAppId)
            .map { isStale -> navigateResultForStale(isStale, webAppUrl) }
            .toObservable()
    }

    /**
     * keepAlive true gives HideWebApp and false gives RemoveWebApp; the side-effect factory and
     * router then hide or remove the fragment.
     */
    private fun closeWebApp(webApp: WebApp): Observable<WebAppResult> {
        return webAppLifetime.keepAlive(webApp)
            .map { keepAlive -> closeResultForKeepAlive(keepAlive) }
            .toObservable()
    }

    /**
     * flatMapObservable is used instead of map because a stale app yields two results, StaleReload
     * then WebAppForeground, in that order.
     */
    private fun foregroundWebApp(webAppId: String): Observable<WebAppResult> {
        return webAppLifetime.stale(webAppId)
            .flatMapObservable { isStale -> foregroundForStale(isStale) }
    }

    private fun markStale(webAppId: String): Observable<WebAppResult> {
        // This call runs when create is called rather than on subscription, so the mark is
        // recorded even if the returned stream is never subscribed.
        webAppLifetime.markStale(webAppId)
        return Observable.just(WebAppResult.NoOp)
    }

    companion object {
        private fun openResultForStale(isStale: Boolean, webAppUrl: String): WebAppResult {
            return if (isStale) WebAppResult.OpenStaleWebApp(webAppUrl) else WebAppResult.OpenWebApp(webAppUrl)
        }

        private fun navigateResultForStale(isStale: Boolean, webAppUrl: String): WebAppResult {
            return if (isStale) WebAppResult.NavigateStaleWebApp(webAppUrl) else WebAppResult.NavigateWebApp(webAppUrl)
        }

        private fun closeResultForKeepAlive(keepAlive: Boolean): WebAppResult {
            return if (keepAlive) WebAppResult.HideWebApp else WebAppResult.RemoveWebApp
        }

        private fun foregroundForStale(isStale: Boolean): ObservableSource<WebAppResult> {
            return if (isStale) {
                Observable.just(WebAppResult.StaleReload, WebAppResult.WebAppForeground)
            } else {
                Observable.just(WebAppResult.WebAppForeground)
            }
        }
    }
}
