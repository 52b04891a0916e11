/*
 * Provides the web app's analytics and fragment setup: a Courier-backed logger, a
 * FantasyAnalyticsRepository built from device, account, entitlement, telemetry and cohort
 * services, and the WebAppCoreFragmentDependencies for the web app fragment. The repository made
 * here is one input of the fragment dependencies, so it has to be resolved before
 * provideWebAppCoreDependencies runs. The fragment takes an AnalyticsLogger binding, which this
 * module does not itself provide.
 */
package com.solrotix.fantasy.injection.webapp

import android.app.Application
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.ConnectivityService
import com.evtetec.DarkModeService
import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.mydisney.OneIdService
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.analytics.AnalyticsLogger
import com.evtetec.webapp.core.darkmode.DarkModeConfiguration
import com.evtetec.webapp.core.engine.WebViewConfiguration
import com.evtetec.webapp.core.injection.WebAppCoreFragmentDependencies
import com.melrolio.fantasyservice.StandardQueryParameters
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.application.injection.TelemetrySubcomponent
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.injection.webapp.glue.MainActivityCloseWebAppHandler
import com.solrotix.fantasy.injection.webapp.glue.MainActivityNativeBrowserHandler
import com.solrotix.fantasy.webapp.CourierAnalyticsLogger
import com.solrotix.fantasy.webapp.FantasyAnalyticsRepository
import dagger.Module
import dagger.Provides

@Module
class WebAppCourierModule {

    @Provides
    internal fun provideCourierAnalyticsLogger(courier: Courier): CourierAnalyticsLogger {
        // The logger only wraps the Courier passed in, and each call makes a new one.
        return CourierAnalyticsLogger(courier)
    }

    /**
     * Forwards its twelve inputs to the FantasyAnalyticsRepository constructor. None of them is
     * altered or defaulted here.
     */
    @Provides
    internal fun provideFantasyAnalyticsRepository(
        application: Application,
        notificationHelper: NotificationHelper,
        baseUserEntitlementManager: UserEntitlementManager,
        entitlementsRepository: SessionEntitlements,
        deviceInfo: DeviceInfo,
        oneIdService: OneIdService,
        darkModeService: DarkModeService,
        advertisingIdService: AdvertisingIdService,
        connectivityService: ConnectivityService,
        cincoTelxBuilder: CincoTelxBuilder,
        sessionTelxBuilder: SessionTelxBuilder,
        cohortsRepository: CohortsRepository
    ): FantasyAnalyticsRepository {
        // These arguments are positional, so their order must follow the
        // FantasyAnalyticsRepository constructor.
        return FantasyAnalyticsRepository(
            application,
            notificationHelper,
            baseUserEntitlementManager,
            entitlementsRepository,
            deviceInfo,
            oneIdService,
            darkModeService,
            advertisingIdService,
            connectivityService,
            cincoTelxBuilder,
            sessionTelxBuilder,
            cohortsRepository
        )
    }

    /**
     * The web app fragment's dependencies: the telemetry graph's bread crumber and the app name of
     * the standard query parameters; the optional error, loading and telemetry handlers stay unset.
     */
    @Provides
    internal fun provideWebAppCoreDependencies(
        telemetrySubcomponent: TelemetrySubcomponent,
        closeWebAppHandler: MainActivityCloseWebAppHandler,
        analyticsRepository: FantasyAnalyticsRepository,
        webViewConfiguration: WebViewConfiguration,
        darkModeConfiguration: DarkModeConfiguration,
        applicationLifecycleEventRelay: ApplicationLifecycleEventRelay,
        deviceInfo: DeviceInfo,
        nativeBrowserHandler: MainActivityNativeBrowserHandler,
        viewModelStoreOwner: ViewModelStoreOwner,
        standardQueryParameters: StandardQueryParameters,
        analyticsLogger: AnalyticsLogger,
        loadingIndicatorProvider: LoadingIndicatorProvider
    ): WebAppCoreFragmentDependencies {
        // Named arguments make the order of these lines irrelevant. appName is the second element
        // of the pair returned by standardQueryParameters.appName(). The first element is dropped,
        // and nothing else from the query parameters is used. breadCrumber is fetched from the
        // telemetry subcomponent on every call. Every other parameter is passed through as-is into
        // the slot of the same name, except nativeBrowserHandler, which fills
        // webAppNativeBrowserHandler.
        return WebAppCoreFragmentDependencies(
            breadCrumber = telemetrySubcomponent.breadCrumber(),
            closeWebAppHandler = closeWebAppHandler,
            analyticsRepository = analyticsRepository,
            webViewConfiguration = webViewConfiguration,
            darkModeConfiguration = darkModeConfiguration,
            applicationLifecycleEventRelay = applicationLifecycleEventRelay,
            deviceInfo = deviceInfo,
            webAppNativeBrowserHandler = nativeBrowserHandler,
            viewModelStoreOwner = viewModelStoreOwner,
            loadingIndicatorProvider = loadingIndicatorProvider,
            appName = standardQueryParameters.appName().second,
            analyticsLogger = analyticsLogger
        )
    }
}
