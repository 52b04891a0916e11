/*
 * Wires the web app's MVI cycle. App lifecycle events, configuration changes and fragment
 * visibility become WebAppIntent streams. The module builds CoreBrain, CoreCommands, the callbacks
 * and the router, and supplies the first view state and the initial intent. CoreBrain and
 * CoreCommands are re-exposed under the WebAppBrain and WebAppCommands interfaces rather than
 * built twice. Per-instance data reaches the brain and router through WebAppInstanceSubcomponent.
 */
package com.evtetec.webapp.core.injection

import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.dependencyinjection.AndroidMviModule
import com.evtetec.dependencyinjection.MviCycleConnectInitialIntentSourceFactory
import com.evtetec.extensions.isDarkModeEnabled
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.mvi.MviRouter
import com.evtetec.mvi.inject.InitialIntent
import com.evtetec.mvi.inject.MviScope
import com.evtetec.mvi.relay.AppLifecycleEvent
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.SystemEventRelay
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.WebAppGateway
import com.evtetec.webapp.core.engine.JsonParser
import com.evtetec.webapp.core.engine.brains.CoreBrain
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.CoreCallbacks
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.commands.CoreCommands
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.engine.supports.WebAppTypeSupports
import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents
import com.evtetec.webapp.core.preferences.HomeUrlPreferences
import com.evtetec.webapp.core.view.WebAppIntent
import com.evtetec.webapp.core.view.WebAppView
import com.evtetec.webapp.core.viewmodel.WebAppRouter
import com.evtetec.webapp.core.viewmodel.WebAppViewModel
import com.evtetec.webapp.core.viewmodel.WebAppViewState
import io.reactivex.Observable

/**
 * Bundle keys that WebAppInstanceModule requires, so whoever builds the extras must fill all
 * three.
 */
const val ARGUMENT_WEB_APP = "com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP"
const val ARGUMENT_WEB_APP_FRAGMENT_TAG = "com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP_FRAGMENT_TAG"
const val ARGUMENT_WEB_APP_URL = "com.evtetec.webapp.core.WebAppFragment.ARGUMENT_WEB_APP_URL"
const val DISABLED_CALLBACK = "disabledCallbacks"

internal class WebAppMviModule : AndroidMviModule<WebAppIntent, WebAppViewState, WebAppView, WebAppViewModel>(), AndroidMviCycleInitialIntentSourceModule<WebAppIntent> {

    /**
     * Maps each event from the shared application lifecycle relay to ApplicationForeground or
     * ApplicationBackground.
     */
    fun provideApplicationLifecycleObservable(
        dependencies: WebAppCoreDependencies,
    ): Observable<WebAppIntent> = dependencies
        .applicationLifecycleEventRelay
        .events()
        .map { event -> toApplicationLifecycleIntent(event) }

    fun provideConfigurationChangedObservable(
        dependencies: WebAppCoreDependencies,
        systemEventRelay: SystemEventRelay,
    ): Observable<WebAppIntent> {
        // The flag is read once, when this provider runs; if it is off, the stream is empty and no
        // ConfigurationChanged intent ever reaches the cycle.
        if (dependencies.darkModeConfiguration.darkModeFeatureEnabled) {
            return systemEventRelay.events(ConfigurationChanged::class.java)
                .map { event -> toConfigurationChangedIntent(event) }
        }
        return Observable.empty()
    }

    /**
     * Passes the injected CoreBrain through as WebAppBrain, so both types refer to the same
     * object.
     */
    fun provideCoreBrain(coreBrain: CoreBrain): WebAppBrain = coreBrain

    /**
     * Combines shared dependencies with this instance's WebApp from the subcomponent.
     * supportsProviders is a Set, so several supports tables can be passed in.
     */
    @MviScope
    fun provideCoreBrainInstance(
        activityHelper: ActivityHelper,
        dependencies: WebAppCoreDependencies,
        subcomponent: WebAppInstanceSubcomponent,
        coreCommands: CoreCommands,
        supportsProviders: Set<WebAppSupportsProvider>,
        advertisingIdService: AdvertisingIdService,
        webAppGateway: WebAppGateway,
        homeUrlPreferences: HomeUrlPreferences,
    ): CoreBrain = CoreBrain(
        context = activityHelper.context(),
        nativeBrowserHandler = dependencies.webAppNativeBrowserHandler,
        webAppTelemetryHandler = dependencies.webAppTelemetryHandler,
        webApp = subcomponent.webApp,
        coreCommands = coreCommands,
        supportsProviders = supportsProviders,
        deviceInfo = dependencies.deviceInfo,
        analyticsRepository = dependencies.analyticsRepository,
        advertisingIdService = advertisingIdService,
        webAppGateway = webAppGateway,
        homeUrlPreferences = homeUrlPreferences,
    )

    /**
     * Wraps the brain in CoreCallbacks, which parses with the JsonParser marked by the
     * WebAppJsonParser qualifier.
     */
    fun provideCoreWebAppCallbacks(
        coreBrain: CoreBrain,
        @WebAppJsonParser
        jsonParser: JsonParser,
    ): WebAppCallbacks = CoreCallbacks(
        coreBrain = coreBrain,
        jsonParser = jsonParser,
    )

    @MviScope
    fun provideCoreWebAppCommands(): CoreCommands = CoreCommands()

    /**
     * Assigns each message name a number and splits the names across three maps. For example,
     * openNativeBrowser maps to 2, while every other constant entry maps to 1.
     */
    fun provideCoreWebAppSupports(): WebAppSupportsProvider = WebAppTypeSupports(
        constantSupports = mapOf(
            "webAppReady" to 1,
            "openNativeBrowser" to 2,
            "markAppStale" to 1,
            "installProgress" to 1,
            "analytics" to 1,
            "restartApp" to 1,
            "toggleSleepTimer" to 1,
        ),
        embeddedSupports = mapOf(
            "closeWebApp" to 1,
        ),
        mainSupports = mapOf(
            "closeNativeApp" to 1,
            "setHomeUrlKey" to 1,
        ),
    )

    /**
     * The view state starts with no engine and loading true. Dark mode is on only when both the
     * feature flag and the context report it; a false flag with system dark mode gives false.
     */
    fun provideDefaultViewState(
        dependencies: WebAppCoreDependencies,
        activityHelper: ActivityHelper,
    ): WebAppViewState = WebAppViewState(
        webAppEngine = null,
        loading = true,
        showErrorDialog = false,
        refresh = false,
        isDarkModeEnabled = dependencies.darkModeConfiguration.darkModeFeatureEnabled &&
                activityHelper.context().isDarkModeEnabled(),
    )

    /**
     * Initialize is the first intent, fed to the cycle through provideInitialIntentSource.
     */
    @InitialIntent
    fun provideInitialIntent(): WebAppIntent = WebAppIntent.Initialize

    @WebAppJsonParser
    fun provideJsonParser(webAppCoreDependencies: WebAppCoreDependencies): JsonParser =
        JsonParser(
            analyticsLogger = webAppCoreDependencies.analyticsLogger,
        )

    fun provideLoadingIndicatorProvider(
        dependencies: WebAppCoreDependencies,
    ): LoadingIndicatorProvider = dependencies.loadingIndicatorProvider

    /**
     * The router gets the close, error and loading handlers from the dependencies, plus this
     * instance's fragment tag.
     */
    @MviScope
    fun provideRouter(
        activityHelper: ActivityHelper,
        dependencies: WebAppCoreDependencies,
        subcomponent: WebAppInstanceSubcomponent,
    ): MviRouter = WebAppRouter(
        activityHelper = activityHelper,
        closeWebAppHandler = dependencies.closeWebAppHandler,
        webAppErrorHandler = dependencies.errorHandler,
        webAppLoadingHandler = dependencies.webAppLoadingHandler,
        analyticsLogger = dependencies.analyticsLogger,
        fragmentTag = subcomponent.webAppFragmentTag,
    )

    /**
     * Returns the injected CoreCommands as WebAppCommands instead of creating a second commands
     * object.
     */
    @MviScope
    fun provideWebAppCommands(
        coreCommands: CoreCommands,
    ): WebAppCommands = coreCommands

    /**
     * Calls build() on the injected builder each time; this provider has no scope annotation.
     */
    fun provideWebAppInstanceSubcomponent(
        builder: WebAppInstanceSubcomponent.Builder,
    ): WebAppInstanceSubcomponent = builder.build()

    /**
     * Maps each visibility value: true gives WebAppForeground with this instance's WebApp, and
     * false gives WebAppBackground.
     */
    fun provideWebAppVisibilityObservable(
        webAppVisibilityEvents: FragmentVisibilityChangedEvents,
        subcomponent: WebAppInstanceSubcomponent,
    ): Observable<WebAppIntent> = webAppVisibilityEvents.events()
        .map { visible -> subcomponent.toWebAppVisibilityIntent(visible) }

    /**
     * The default initial intent source of the MVI cycle, because the base class and interface
     * both declare this method.
     */
    @MviScope
    override fun provideInitialIntentSource(
        viewModelStoreOwner: ViewModelStoreOwner,
        @InitialIntent
        initialIntent: WebAppIntent,
    ): Observable<WebAppIntent> = MviCycleConnectInitialIntentSourceFactory.createMviCycleConnectInitialIntentSource(
        this,
        viewModelStoreOwner,
        initialIntent,
    )

    companion object {
        // Declared as an extension, so webApp is read from the subcomponent each time a visible
        // event is mapped.
        private fun WebAppInstanceSubcomponent.toWebAppVisibilityIntent(
            value: Boolean,
        ): WebAppIntent = if (value) {
            // Instantiate a [WebAppForeground] intent when the visibility changes to visible.
            WebAppIntent.WebAppForeground(
                webApp = webApp,
            )
        } else {
            // Instantiate a [WebAppBackground] intent when the visibility changes to invisible.
            WebAppIntent.WebAppBackground
        }

        // As an expression, the when must cover every AppLifecycleEvent, so a new subtype needs a
        // branch here.
        private fun toApplicationLifecycleIntent(
            event: AppLifecycleEvent,
        ): WebAppIntent = when (event) {
            is AppLifecycleEvent.Foreground -> WebAppIntent.ApplicationForeground
            AppLifecycleEvent.Background -> WebAppIntent.ApplicationBackground
        }

        private fun toConfigurationChangedIntent(
            event: ConfigurationChanged,
        ): WebAppIntent = WebAppIntent.ConfigurationChanged(
            configuration = event.configuration,
        )
    }
}
