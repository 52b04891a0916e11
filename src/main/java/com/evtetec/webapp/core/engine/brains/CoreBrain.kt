/*
 * Fills CoreCommands with device, app and support data when attached, then fetches the advertising
 * ID and analytics globals on the IO scheduler and passes them to CoreCommands when they arrive.
 * Analytics are fetched again before each URL load and each time the web app comes to the
 * foreground. Requests from the web app, such as closing, restarting or opening a browser, become
 * FireWebViewEvent emissions on the inherited eventSubject. Each async subscription is added to
 * the composite disposable, so detach cancels any pending fetches.
 */
package com.evtetec.webapp.core.engine.brains

import android.content.Context

import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.log.DevLog
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.WebAppNativeBrowserHandler
import com.evtetec.webapp.core.analytics.WebAppTelemetryHandler
import com.evtetec.webapp.core.engine.FireWebViewEvent
import com.evtetec.webapp.core.engine.commands.CoreCommands
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.preferences.HomeUrlPreferences
import com.evtetec.webapp.core.repository.AnalyticsRepository
import com.evtetec.webapp.service.api.config.model.WebApp

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Extension of [WebAppBrain] providing basic functionality for web application communication
 *
 * @property context Context for use accessing [Context] methods (if necessary)
 * @property nativeBrowserHandler [WebAppNativeBrowserHandler] handling events for launching Native Web Browser
 * @property webAppTelemetryHandler [WebAppTelemetryHandler] handling telemetry events
 * @property deviceInfo [DeviceInfo] reference to device information
 * @property analyticsRepository [AnalyticsRepository] reference to the analytics repository
 * @property ioScheduler [Scheduler] for executing IO based operations out of the UI thread
 */
class CoreBrain(
    private val context: Context,
    private val nativeBrowserHandler: WebAppNativeBrowserHandler? = null,
    private val webAppTelemetryHandler: WebAppTelemetryHandler? = null,
    private val webApp: WebApp,
    private val coreCommands: CoreCommands,
    private val supportsProviders: Set<WebAppSupportsProvider>,
    private val deviceInfo: DeviceInfo,
    private val analyticsRepository: AnalyticsRepository,
    private val advertisingIdService: AdvertisingIdService,
    private val webAppGateway: WebAppGateway,
    private val homeUrlPreferences: HomeUrlPreferences,
    private val ioScheduler: Scheduler = Schedulers.io(),
) : WebAppBrain() {

    /**
     * Synchronous values are set first, so the web app has them before the advertising ID and
     * analytics, which arrive later.
     */
    override fun attach() {
        super.attach()
        coreCommands.apply {
            setSupports(supportsMap())
            setDeviceType(deviceInfo.deviceType())
            setDeviceOsVersion(deviceInfo.releaseName)
            setApplicationId(context)
            setVersionCode(context)
            setVersionName(context)
            setTitleBarHeight(context)
            // Only a home web app gets a home URL key; other apps leave it unset.
            if (webAppGateway.isHomeWebApp(webApp)) {
                setHomeUrlKey(webAppGateway.getHomeUrlKey(webApp))
            }
        }
        // Without observeOn, the success callback runs on whatever thread the source emits on. A
        // failure is only logged, so the advertising ID and tracking flag stay unset.
        advertisingIdService.retrieveAdvertisingId()
            .subscribeOn(ioScheduler)
            .subscribe({ adId ->
                coreCommands.apply {
                    setAdvertisingId(adId.id)
                    setAdTrackingEnabled(adId.trackingEnabled)
                }
            }, { DevLog.warn(it, "Error fetching Advertising ID: ") }).addToCompositeDisposable()
        setAnalytics()
    }

    /**
     * Called from attach, preLoadUrl and webAppForegrounded, each time adding a new subscription.
     * A fetch error is logged and the previous analytics value is left unchanged.
     */
    private fun setAnalytics() {
        analyticsRepository.webAppAnalyticsGlobalVariables()
            .subscribeOn(ioScheduler)
            .subscribe({
                coreCommands.setAnalytics(analytics = it)
            }, { DevLog.warn(it, "Error fetching analytics: ") })
            .addToCompositeDisposable()
    }

    /**
     * Merges the maps from all providers. On duplicate keys a later provider overwrites an earlier
     * one: {"x" to 1} then {"x" to 2} gives {"x" to 2}. An empty provider set yields an empty map.
     */
    private fun supportsMap() = supportsProviders
        .fold(mutableMapOf<String, Int>()) { map, provider ->
            map.putAll(provider.provideSupports(webApp))
            map
        }

    override fun preLoadUrl() = setAnalytics()

    override fun webAppForegrounded() {
        coreCommands.publishWebAppForeground()
        setAnalytics()
    }

    fun webAppReady() = eventSubject.onNext(FireWebViewEvent.PageLoaded)

    fun restartWebApp() = eventSubject.onNext(FireWebViewEvent.RestartWebApp)

    fun toggleSleepTimer(sleepTimerEnabled: Boolean) = eventSubject.onNext(FireWebViewEvent.ToggleSleepTimer(sleepTimerEnabled))

    /**
     * Emits only for a non-embedded app, while closeWebApp emits only for an embedded one, so each
     * web app model can use exactly one of the two.
     */
    fun closeNativeApp() = if (webApp.embedded) Unit else eventSubject.onNext(FireWebViewEvent.CloseNativeApp)

    fun closeWebApp() = if (webApp.embedded) {
        eventSubject.onNext(FireWebViewEvent.CloseWebApp)
    } else {
        Unit
    }

    fun markAppStale() = eventSubject.onNext(FireWebViewEvent.MarkStale)

    fun installProgress() = eventSubject.onNext(FireWebViewEvent.RestartPageLoadTimeout)

    /**
     * With no handler, the engine is asked to start the system browser through an event instead.
     */
    fun openNativeBrowser(url: String) {
        if (nativeBrowserHandler == null) {
            eventSubject.onNext(FireWebViewEvent.StartSystemBrowser(url))
        } else {
            nativeBrowserHandler.openNativeBrowser(url)
        }
    }

    fun sendAnalytics(content: String) {
        // With no telemetry handler, the content is dropped.
        webAppTelemetryHandler?.sendAnalytics(content)
    }

    /**
     * Has no effect for non-home apps. A key is saved only if it is non-empty and matches one of
     * the homeUrls keys. For keys "a" and "b", passing "c", "" or null clears the override and
     * restores the gateway's default key.
     */
    fun setHomeUrlOverride(homeUrlKey: String?) {
        if (webAppGateway.isHomeWebApp(webApp)) {
            if (!homeUrlKey.isNullOrEmpty() && webApp.homeUrls.any { homeUrl -> homeUrl.key == homeUrlKey }) {
                homeUrlPreferences.saveHomeUrlOverride(homeUrlKey)
                coreCommands.setHomeUrlKey(homeUrlKey)
            } else {
                homeUrlPreferences.clearHomeUrlOverride()
                coreCommands.setHomeUrlKey(webAppGateway.getHomeUrlKey(webApp))
            }
        }
    }
}
