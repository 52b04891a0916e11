/*
 * Supplies the application-wide dependencies: the application itself, several private preference
 * files and wrappers over them, a layered telemetry courier, the application view model, the store
 * review navigator, a domain list, and media and session objects. Every provider except
 * provideApplication is marked ApplicationScope. The telemetry courier is built as a chain: the
 * root courier gets bread crumbs for error events, then each further layer adds builder, service,
 * session and identification context on top of the one before. That single qualified courier then
 * feeds both the lifecycle event relay and the application view model. Startup timing brackets the
 * two costliest builds: the courier chain and the view model.
 */
package com.solrotix.fantasy.application.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.ViewModelProvider
import androidx.sqlite.db.framework.f

import com.evtetec.advertising.id.AdvertisingIdService
import com.evtetec.braze.helper.BrazeHelper
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.BuilderContextCourier
import com.evtetec.courier.ConstantContextCourier
import com.evtetec.courier.Courier
import com.evtetec.courier.OptionalContextCourier
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.helper.app.NotificationHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.log.android.performance.StartupPerformanceMeasurement
import com.evtetec.mediaplayer.data.CohortsRepository
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryConfiguration
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay
import com.evtetec.mvi.viewmodel.BreadCrumber
import com.evtetec.mvi.viewmodel.DefaultBreadCrumber
import com.evtetec.mvi.viewmodel.ViewModelProviderFactoryBuilder
import com.evtetec.mydisney.OneIdService
import com.evtetec.navigation.review.GooglePlayNavigator
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.ReceiverManager
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxErrorEvent
import com.evtetec.telx.TelxEvent
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.webapp.service.config.WebAppConfigService
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.media.MediaCapabilitiesProvider
import com.jalnovo.sdk.media.adapters.exoplayer.DefaultExoMediaCapabilitiesProvider
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistConfiguration
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.billing.configuration.HostNameConfiguration
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.entitlements.SessionEntitlements
import com.solrotix.fantasy.application.ApplicationViewModelStoreOwner
import com.solrotix.fantasy.application.FantasyApplication
import com.solrotix.fantasy.application.FantasyApplicationViewModel
import com.solrotix.fantasy.application.telemetry.BreadCrumbContext
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.FantasyIdentificationContext
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.application.telemetry.createApplicationCourier
import com.solrotix.fantasy.application.telemetry.events.FantasyRetryInitializationEvent
import com.solrotix.fantasy.dss.DssSessionChangedObserver
import com.solrotix.fantasy.dss.DssSessionStateObserver
import com.solrotix.fantasy.dss.OneIdAuthFlowObserver
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator
import com.solrotix.fantasy.sharedPreferences.PreferencesHolder
import com.solrotix.fantasy.sharedPreferences.PreferencesWrapper
import com.solrotix.fantasy.sharedPreferences.SharedPreferencesConstants
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

import dagger.Lazy

/**
 * Keeps the FantasyApplication given at construction; provideApplication and provideReviewManager
 * read it directly, while other providers take the Application from the graph as a parameter.
 */
class FantasyApplicationModule(private val application: FantasyApplication) {

    /**
     * This method claims that we will fulfill providing an instance of this dependency.
     *
     * @return Application
     */
    fun provideApplication(): Application {
        // Returns the constructor instance typed as the platform Application, so consumers need no
        // reference to the concrete application class.
        return application
    }

    @ApplicationScope
    fun providePerformanceStatsSharedPreferences(application: Application): SharedPreferences {
        // MODE_PRIVATE keeps the file private to this app, and each distinct name maps to its own
        // preference file.
        return application.getSharedPreferences(
            "performanceStatsPrefs",
            Context.MODE_PRIVATE
        )
    }

    @ApplicationScope
    fun provideDarkModeSettingsRepository(
        sharedPreferences: SharedPreferences
    ): PreferencesWrapper {
        // Wraps whichever SharedPreferences the graph supplies; this method does not pick the file
        // itself.
        return PreferencesWrapper(sharedPreferences)
    }

    @ApplicationScope
    fun provideDssSettingsRepository(
        sharedPreferences: SharedPreferences
    ): HostNameConfiguration {
        return HostNameConfiguration(sharedPreferences)
    }

    @ApplicationScope
    fun provideBranchSettingsRepository(
        sharedPreferences: SharedPreferences
    ): SharedPreferencesConstants {
        return SharedPreferencesConstants(sharedPreferences)
    }

    @ApplicationScope
    fun provideBranchSettingsSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(
            "settingsBranch",
            Context.MODE_PRIVATE
        )
    }

    @ApplicationScope
    fun provideSettingsSharedPreferences(application: Application): SharedPreferences {
        return application.getSharedPreferences(
            "settingsPrefs",
            Context.MODE_PRIVATE
        )
    }

    @ApplicationScope
    fun provideCincoContextBuilder(): CincoTelxBuilder {
        return CincoTelxBuilder()
    }

    @ApplicationScope
    fun provideSessionTelxBuilder(): SessionTelxBuilder {
        return SessionTelxBuilder()
    }

    @ApplicationScope
    @CourierNode("ApplicationCourier")
    fun provideApplicationCourier(
        rootCourier: Courier,
        cincoTelxBuilder: CincoTelxBuilder,
        sessionTelxBuilder: SessionTelxBuilder,
        oneIdService: OneIdService,
        notificationHelper: NotificationHelper,
        brazeHelper: BrazeHelper,
        advertisingIdService: AdvertisingIdService,
        breadCrumber: BreadCrumber,
        baseUserEntitlementManager: UserEntitlementManager,
        entitlementsRepositoryLazy: Lazy<SessionEntitlements>,
        cohortsRepository: CohortsRepository
    ): Courier {
        // The timer named telxCourier covers the whole chain, createApplicationCourier included;
        // if any step throws, the matching stop is never reached.
        StartupPerformanceMeasurement.start("telxCourier")
        // Attaches the bread crumbs only to error and retry-initialization events.
        val baseCourier = OptionalContextCourier(rootCourier) { event: TelxEvent, _: TelxContextChain ->
            when (event) {
                is TelxErrorEvent, is FantasyRetryInitializationEvent -> {
                    // crumbs() is read inside the lambda, so the context carries the crumbs
                    // present when the lambda runs, not when the courier was built.
                    BreadCrumbContext(breadCrumber.crumbs())
                }
                else -> {
                    // Returning null adds no bread crumb context for every other event type.
                    null
                }
            }
        }
        // Layers from the inside out: the bread crumb courier, then cinco builder context, then
        // the services passed to createApplicationCourier, then session builder context, and
        // finally a constant identification context as the outermost courier that is returned.
        val courier = createApplicationCourier(
            BuilderContextCourier(
                baseCourier,
                cincoTelxBuilder::build
            ),
            oneIdService,
            notificationHelper,
            brazeHelper,
            advertisingIdService,
            baseUserEntitlementManager,
            entitlementsRepositoryLazy,
            cohortsRepository
        ).let { appTelxContext ->
            BuilderContextCourier(
                appTelxContext,
                sessionTelxBuilder::build
            )
        }.let { sessionCourier ->
            ConstantContextCourier(
                sessionCourier,
                FantasyIdentificationContext(f.a("toString(...)"))
            )
        }
        // Pairs with the start call above under the same name, so the measurement covers only the
        // chain construction.
        StartupPerformanceMeasurement.stop("telxCourier")
        return courier
    }

    @ApplicationScope
    fun provideVideoPlaylistConfiguration(): VideoPlaylistConfiguration {
        // The playlist configuration is fixed to the string fantasy.
        return VideoPlaylistConfiguration("fantasy")
    }

    @ApplicationScope
    fun provideViewModelStoreOwner(): ApplicationViewModelStoreOwner {
        return ApplicationViewModelStoreOwner()
    }

    @ApplicationScope
    fun provideApplicationLifecycleRelay(
        @CourierNode("ApplicationCourier") courier: Courier
    ): ApplicationLifecycleEventRelay {
        // Takes the same qualified ApplicationCourier, so lifecycle events go through the full
        // layered chain.
        return ApplicationLifecycleEventRelay(courier)
    }

    @ApplicationScope
    fun provideViewModelBreadCrumbs(): BreadCrumber {
        // This BreadCrumber is the one provideApplicationCourier reads when an error or
        // retry-initialization event is sent.
        return DefaultBreadCrumber(100)
    }

    @ApplicationScope
    fun provideGooglePlayNavigator(
        reviewManager: ReviewManager,
        stringHelper: StringHelper
    ): GooglePlayNavigator {
        // The deeplink resource is resolved once here and passed to the navigator as a plain
        // string.
        return GooglePlayNavigator(
            reviewManager,
            stringHelper.retrieve(R.string.app_play_store_deeplink)
        )
    }

    @ApplicationScope
    fun provideReviewManager(): ReviewManager {
        // Prefer the application context, falling back to the application itself.
        val applicationContext: Context? = application.applicationContext
        // Either way the factory gets an application-level context and not an activity, so the
        // review manager does not hold onto a screen.
        val context: Context = applicationContext ?: application
        return ReviewManagerFactory.create(context)
    }

    @ApplicationScope
    fun provideFantasyApplicationViewModel(
        application: Application,
        viewModelStoreOwner: ApplicationViewModelStoreOwner,
        applicationLifecycleEventRelay: ApplicationLifecycleEventRelay,
        stringHelper: StringHelper,
        adapterManager: AdapterManager,
        oneIdService: OneIdService,
        telemetryReceivers: Set<@JvmSuppressWildcards TelxReceiver>, // Required suppress wildcards otherwise the receivers would not be injected.
        receiverManager: ReceiverManager,
        @CourierNode("ApplicationCourier") courier: Courier,
        sessionTelxBuilder: SessionTelxBuilder,
        baseUserEntitlementManager: UserEntitlementManager,
        performanceStatsSharedPreferences: SharedPreferences,
        darkModeSettingsRepository: PreferencesWrapper,
        webAppConfigService: WebAppConfigService,
        serviceSubcomponent: FantasyServiceSubcomponent,
        dssSessionChangedObserver: DssSessionChangedObserver,
        dssSessionStateObserver: DssSessionStateObserver,
        oneIdAuthFlowObserver: OneIdAuthFlowObserver,
        fantasyMinorLoginListener: MinorLoginEmailCoordinator
    ): FantasyApplicationViewModel {
        // The appViewModel timer spans building the factory and resolving the view model through
        // the provider.
        StartupPerformanceMeasurement.start("appViewModel")
        // Registers a single creator for FantasyApplicationViewModel; its lambda runs only when
        // the store has no instance yet, so getCuentoBootstrapService is called only at creation
        // time.
        val factory = ViewModelProviderFactoryBuilder()
            .add(FantasyApplicationViewModel::class.java) {
                FantasyApplicationViewModel(
                    application,
                    stringHelper,
                    adapterManager,
                    courier,
                    applicationLifecycleEventRelay,
                    receiverManager,
                    telemetryReceivers,
                    oneIdService,
                    sessionTelxBuilder,
                    baseUserEntitlementManager,
                    performanceStatsSharedPreferences,
                    darkModeSettingsRepository,
                    webAppConfigService,
                    serviceSubcomponent.getCuentoBootstrapService(),
                    dssSessionChangedObserver,
                    dssSessionStateObserver,
                    oneIdAuthFlowObserver,
                    fantasyMinorLoginListener
                )
            }
            .build()
        // ViewModelProvider returns the instance already held in the owner's ViewModelStore if
        // there is one, and calls the factory otherwise; reuse therefore depends on that store
        // owner.
        val viewModel = ViewModelProvider(viewModelStoreOwner, factory).get(FantasyApplicationViewModel::class.java)
        StartupPerformanceMeasurement.stop("appViewModel")
        return viewModel
    }

    @ApplicationScope
    fun provideEspnDomains(
        stringHelper: StringHelper
    ): List<String> {
        // Five domain strings from resources, in a fixed order, resolved once for the scope.
        return listOf(
            stringHelper.retrieve(R.string.domain_espn_dot_com),
            stringHelper.retrieve(R.string.domain_dot_espn_dot_com),
            stringHelper.retrieve(R.string.domain_dot_go_dot_com),
            stringHelper.retrieve(R.string.domain_espnqa_dot_com),
            stringHelper.retrieve(R.string.domain_dot_espnqa_dot_com)
        )
    }

    @ApplicationScope
    fun provideMediaCapabilitiesProvider(
        application: Application
    ): MediaCapabilitiesProvider {
        // Media capabilities are looked up through the application, so no activity is needed.
        return DefaultExoMediaCapabilitiesProvider(application)
    }

    @ApplicationScope
    fun provideWatchHistoryConfiguration(): WatchHistoryConfiguration {
        // Passes a fixed true to the watch history configuration.
        return WatchHistoryConfiguration(true)
    }

    @ApplicationScope
    fun provideDssPlayerVersion(): String = "provider(?)"

    @ApplicationScope
    fun provideDssSession(
        jalviVikSession: EspnSessionApi
    ): Session {
        // Exposes the session held by the injected EspnSessionApi instead of creating a new one,
        // so both share the same session object.
        return jalviVikSession.bamSession
    }

    @ApplicationScope
    fun provideDeviceInfo(application: Application): DeviceInfo = DeviceInfo(application.resources)

    @ApplicationScope
    fun provideAgeVerificationPreferences(application: Application): SharedPreferences {
        // A separate private file from the performance, branch and settings files above.
        return application.getSharedPreferences(
            "ageVerificationPrefs",
            Context.MODE_PRIVATE
        )
    }

    @ApplicationScope
    fun provideAgeVerificationRepository(
        sharedPreferences: SharedPreferences
    ): PreferencesHolder {
        // Wraps the SharedPreferences supplied by the graph; which file that is depends on the
        // binding.
        return PreferencesHolder(sharedPreferences)
    }
}
