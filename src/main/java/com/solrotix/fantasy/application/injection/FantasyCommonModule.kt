/*
 * Declares how the application-wide Dagger graph builds its shared services, and most providers
 * are @ApplicationScope, so each object is built once and reused by every dependent. The telemetry
 * and fantasy service subcomponents are each built once here, and many providers then ask them for
 * couriers, managers, repositories and configuration. Several interfaces resolve to one shared
 * instance: the four analytics libraries' MarketingPrivacy types all get the same adapter, and the
 * Braze gate interface gets the concrete gate. The @AppVersion string feeds the parsed version,
 * the standard query parameters and the article service.
 */
package com.solrotix.fantasy.application.injection

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.evtetec.ConnectivityService
import com.evtetec.CookieService
import com.evtetec.DarkModeService
import com.evtetec.PowerService
import com.evtetec.braze.BrazeTrackingGate
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AppVersion
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.helper.app.StringHelper
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures
import com.evtetec.model.core.NestedInt
import com.evtetec.model.core.parseToNestedInt
import com.evtetec.mydisney.OneIdInitializationData
import com.evtetec.mydisney.OneIdService
import com.evtetec.paywall.BamSessionStateObserver
import com.evtetec.telx.AdapterManager
import com.evtetec.telx.ReceiverManager
import com.evtetec.telx.dependencyinjection.CourierNode
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.evtetec.webapp.core.WebAppGateway
import com.jalnovo.sdk.Session
import com.melrolio.fantasyservice.StandardQueryParameters
import com.melrolio.fantasyservice.articles.FantasyArticleService
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import com.melrolio.fantasyservice.location.LocationRepository
import com.melrolio.fantasyservice.notification.NotificationTracker
import com.solrotix.analytics.app.configurator.ConfigProvider
import com.solrotix.api.watch.graph.WatchGraphAPI
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.application.privacy.FantasyMinorConsentOverride
import com.solrotix.fantasy.articles.PurchaseRepository2
import com.solrotix.fantasy.firebase.FirebaseService
import com.solrotix.fantasy.injection.glue.BrazeTrackingGateImpl
import com.solrotix.fantasy.injection.glue.MarketingPrivacyAdapter
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator
import com.solrotix.fantasy.notifications.PushNotificationHandler
import com.solrotix.fantasy.sharedPreferences.PreferencesHolder
import com.solrotix.fantasy.videos.CohortSubjectHolder
import com.solrotix.fantasy.webapp.FantasyLoadingIndicator
import com.solrotix.fantasy.wizard.CourierSignpostManager
import com.solrotix.fantasy.activity.browser.model.WebViewCacheConfiguration
import com.solrotix.fantasy.activity.browser.model.WebViewConfiguration
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.solrotix.fantasygames.notifications.NotificationQueue
import com.solrotix.fantasygames.notifications.builder.RichNotificationBuilder
import com.solrotix.fantasygames.notifications.builder.SimpleNotificationBuilder
import com.solrotix.fantasygames.notifications.service.MessagingServiceHandler
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.watch.sdk.TveAccountRepository
import com.solrotix.watch.sdk.WatchSdkService

import dagger.Lazy
import dagger.Module
import dagger.Provides

import io.reactivex.Maybe

import java.util.Locale

import kotlin.Pair

@Module
class FantasyCommonModule {
    /**
     * Unscoped, so each injection of ConfigProvider gets a new FantasyAppConfigProvider around the
     * shared marketing privacy service.
     */
    @Provides
    fun provideAppConfigProvider(marketingPrivacyService: MarketingPrivacyService): ConfigProvider {
        return FantasyAppConfigProvider(marketingPrivacyService)
    }

    /**
     * Unscoped, so whether callers share one AdapterManager depends only on what the telemetry
     * subcomponent returns.
     */
    @Provides
    fun provideAdapterManager(subcomponent: TelemetrySubcomponent): AdapterManager {
        return subcomponent.adapterManager()
    }

    @Provides
    @ApplicationScope
    @AppVersion
    fun provideAppVersion(): String {
        return "9.10.0"
    }

    @Provides
    @ApplicationScope
    @AppVersion
    fun provideAppVersionNestedInt(@AppVersion appVersion: String): NestedInt {
        // Only the exact, case-sensitive string "development" is swapped for "99.99.99" before
        // parsing; any other value, such as "9.10.0", is parsed as it stands.
        return parseToNestedInt(when {
            appVersion.equals("development") -> "99.99.99"
            else -> appVersion
        })
    }

    @Provides
    @ApplicationScope
    fun provideApplicationContext(application: Application): Context {
        return application.applicationContext
    }

    @Provides
    @ApplicationScope
    fun provideBaseUserEntitlement(
        bamSession: Session,
        sharedPreferences: SharedPreferences,
        oneIdServiceLazy: Lazy<OneIdService>
    ): UserEntitlementManager {
        // apply returns the manager itself after subscribing it to the session state stream, so
        // the observer gets the very instance that is injected everywhere; Lazy means OneIdService
        // is not built until the observer first asks for it.
        return UserEntitlementManager(bamSession, sharedPreferences).apply {
            bamSession.watchSessionState().subscribe(
                BamSessionStateObserver(
                    this,
                    oneIdServiceLazy
                )
            )
        }
    }

    /**
     * Returns the scoped instance from provideFantasyBrazeTrackingGate, so the interface and the
     * concrete class share one gate.
     */
    @Provides
    @ApplicationScope
    fun provideBrazeTrackingGate(
        fantasyBrazeTrackingGate: BrazeTrackingGateImpl
    ): BrazeTrackingGate {
        return fantasyBrazeTrackingGate
    }

    @Provides
    @ApplicationScope
    fun provideConnectivityService(application: Application): ConnectivityService {
        return ConnectivityService(application)
    }

    @Provides
    @ApplicationScope
    fun provideCookieService(): CookieService {
        return CookieService()
    }

    /**
     * This is the unqualified Courier, so providers that take a plain Courier, such as the IP
     * lookup and OneIdService, receive the telemetry root courier.
     */
    @Provides
    @ApplicationScope
    fun provideCourierRoot(subcomponent: TelemetrySubcomponent): Courier {
        return subcomponent.rootCourier()
    }

    @Provides
    fun provideReceiverManager(subcomponent: TelemetrySubcomponent): ReceiverManager {
        return subcomponent.receiverManager()
    }

    @Provides
    @ApplicationScope
    fun provideDarkModeService(application: Application): DarkModeService {
        return DarkModeService(application)
    }

    /**
     * Wraps the same scoped entitlement manager that watches the session, so purchases and
     * entitlements read one state.
     */
    @Provides
    @ApplicationScope
    fun provideDssRepository(baseUserEntitlementManager: UserEntitlementManager): PurchaseRepository2 {
        return PurchaseRepository2(baseUserEntitlementManager)
    }

    @Provides
    @ApplicationScope
    fun provideFantasyMessagingServiceHandler(
        application: Application,
        stringHelper: StringHelper,
        @CourierNode("ApplicationCourier") courier: Courier,
        richNotificationBuilder: RichNotificationBuilder,
        simpleNotificationBuilder: SimpleNotificationBuilder,
        webAppGateway: WebAppGateway
    ): MessagingServiceHandler {
        // Binds the handler interface to PushNotificationHandler, which posts through the rich and
        // simple builders and reports to the application courier.
        return PushNotificationHandler(application, stringHelper, courier, richNotificationBuilder, simpleNotificationBuilder, webAppGateway)
    }

    @Provides
    @ApplicationScope
    fun provideFantasyArticleService(
        retrofitService: ConfigurationClient,
        subcomponent: FantasyServiceSubcomponent,
        @CourierNode("ApplicationCourier") courier: Courier,
        @AppVersion appVersion: String
    ): FantasyArticleService {
        val configuration = subcomponent.getConfigurationService().repository
        // The article service is built from the shared ConfigurationClient, the app version and
        // the application courier.
        return FantasyArticleService(
            retrofitService,
            appVersion,
            courier
        )
    }

    @Provides
    @ApplicationScope
    fun provideFantasyBrazeTrackingGate(
        marketingPrivacyConsent: MarketingPrivacyAdapter,
        serviceSubcomponent: FantasyServiceSubcomponent
    ): BrazeTrackingGateImpl {
        // The gate combines the shared marketing consent adapter with the age signals service from
        // the service subcomponent.
        return BrazeTrackingGateImpl(
            marketingPrivacyConsent,
            serviceSubcomponent.getAgeSignalsService()
        )
    }

    @Provides
    @ApplicationScope
    fun provideFantasyMinorConsentOverride(
        fantasyServiceSubcomponent: FantasyServiceSubcomponent
    ): FantasyMinorConsentOverride {
        // The override reads both the age signals and the config bootstrap service, each taken
        // from the single service subcomponent.
        return FantasyMinorConsentOverride(
            fantasyServiceSubcomponent.getAgeSignalsService(),
            fantasyServiceSubcomponent.getCuentoBootstrapService()
        )
    }

    @Provides
    @ApplicationScope
    fun provideFirebaseService(): FirebaseService {
        return FirebaseService()
    }

    @Provides
    @ApplicationScope
    fun provideIpLookupService(
        retrofitService: ConfigurationClient,
        ipLookupUrlBase: String,
        courier: Courier
    ): LocationRepository {
        // Takes the unqualified String binding, which is the base URL from provideIpLookupUrlBase,
        // and the root courier.
        return LocationRepository(
            retrofitService,
            ipLookupUrlBase,
            courier
        )
    }

    @Provides
    @ApplicationScope
    fun provideIpLookupUrlBase(stringHelper: StringHelper): String {
        // Read once from resources; being scoped, every injection of an unqualified String gets
        // this URL.
        return stringHelper.retrieve(R.string.ip_lookup_url_base)
    }

    @Provides
    @ApplicationScope
    fun provideLoadingIndicatorProvider(): LoadingIndicatorProvider {
        return FantasyLoadingIndicator()
    }

    @Provides
    fun provideLogoUploadsAnimatedGifsEnabled(
        subcomponent: FantasyServiceSubcomponent
    ): Boolean {
        // Unscoped, so the flag is read from the configuration repository at each injection rather
        // than fixed at first use.
        return subcomponent.getConfigurationService().repository.logoUploadsAnimatedGifsEnabled
    }

    /**
     * The adapter implements the comScore, media player, Nielsen and Omniture MarketingPrivacy
     * interfaces, and each of these four providers returns the same scoped adapter, so all four
     * libraries read consent from one instance.
     */
    @Provides
    @ApplicationScope
    fun provideMarketingPrivacyComScore(
        marketingPrivacyConsent: MarketingPrivacyAdapter
    ): com.evtetec.comscore.MarketingPrivacy {
        return marketingPrivacyConsent
    }

    @Provides
    @ApplicationScope
    fun provideMarketingPrivacyConsent(
        marketingPrivacyService: MarketingPrivacyService
    ): MarketingPrivacyAdapter {
        // The single adapter over MarketingPrivacyService that the four privacy bindings and the
        // Braze gate share.
        return MarketingPrivacyAdapter(marketingPrivacyService)
    }

    @Provides
    @ApplicationScope
    fun provideMarketingPrivacyMediaPlayer(
        marketingPrivacyConsent: MarketingPrivacyAdapter
    ): com.evtetec.mediaplayer.privacy.MarketingPrivacy {
        return marketingPrivacyConsent
    }

    @Provides
    @ApplicationScope
    fun provideMarketingPrivacyNielsen(
        marketingPrivacyConsent: MarketingPrivacyAdapter
    ): com.evtetec.nielsen.MarketingPrivacy {
        return marketingPrivacyConsent
    }

    @Provides
    @ApplicationScope
    fun provideMarketingPrivacyOmniture(
        marketingPrivacyConsent: MarketingPrivacyAdapter
    ): com.evtetec.omniture.MarketingPrivacy {
        return marketingPrivacyConsent
    }

    @Provides
    @ApplicationScope
    fun provideMediaFeatures(
        serviceSubcomponent: FantasyServiceSubcomponent,
        debugSettingsRepository: FantasyGamesDebugSettingsRepository
    ): MediaFeatures {
        // Media features read the bootstrap config and the debug settings; see
        // FantasyMediaFeatures.
        return FantasyMediaFeatures(
            serviceSubcomponent.getCuentoBootstrapService(),
            debugSettingsRepository
        )
    }

    @Provides
    @ApplicationScope
    fun provideMinorLoginListener(
        fantasyServiceSubcomponent: FantasyServiceSubcomponent,
        oneIdService: OneIdService,
        @CourierNode("ApplicationCourier") courier: Courier,
        upgradePreferencesRepository: PreferencesHolder
    ): MinorLoginEmailCoordinator {
        // The coordinator takes three services from the service subcomponent plus OneIdService,
        // the upgrade preferences and the application courier.
        return MinorLoginEmailCoordinator(
            fantasyServiceSubcomponent.getCuentoBootstrapService(),
            fantasyServiceSubcomponent.getAgeSignalsService(),
            oneIdService,
            fantasyServiceSubcomponent.getMinorLoginEmailService(),
            upgradePreferencesRepository,
            courier
        )
    }

    @Provides
    @ApplicationScope
    fun provideNotificationService(
        retrofitService: ConfigurationClient,
        stringHelper: StringHelper,
        @CourierNode("ApplicationCourier") courier: Courier
    ): NotificationTracker {
        // The tracking base URL comes from a string resource, read once when the tracker is built.
        return NotificationTracker(
            retrofitService,
            stringHelper.retrieve(R.string.notification_track_opened_alert_base_url),
            courier
        )
    }

    @Provides
    @ApplicationScope
    fun provideOneIdInitializationData(
        stringHelper: StringHelper,
        serviceSubcomponent: FantasyServiceSubcomponent,
        debugSettingsRepository: FantasyGamesDebugSettingsRepository
    ): OneIdInitializationData {

        // Defaults to "PROD" when unset; only the exact value "STAGE" selects the staging
        // environment, and anything else selects production.
        val environmentSetting = debugSettingsRepository.repository.getString("DropdownMyDisneyEnvironment", "PROD")
        val environment = stringHelper.retrieve(
            if (environmentSetting.equals("STAGE")) {
                R.string.one_id_sdk_environment_staging
            } else {
                R.string.one_id_sdk_environment_prod
            }
        )

        // Falls back to the bundled default when the cached config has no value
        val clientId = serviceSubcomponent.getCuentoBootstrapService()
            .configRepository
            .dataFromSharedPref()
            .flatMapMaybe { config ->
                config.clientId?.let {
                    // A null clientId becomes an empty Maybe, and onErrorComplete turns a failed
                    // read into empty as well, so both end at the resource default; the default
                    // string is read now, when this provider runs.
                    Maybe.just(it)
                } ?: Maybe.empty()
            }
            .onErrorComplete()
            .defaultIfEmpty(stringHelper.retrieve(R.string.one_id_sdk_client_id_default))

        val cssOverrideString = serviceSubcomponent.getCuentoBootstrapService()
            .configRepository
            .dataFromSharedPref()
            .flatMapMaybe { config ->
                config.cssUrl?.let {
                    // Same rule as the client id: a null cssUrl or a failed read yields the
                    // default CSS override from resources.
                    Maybe.just(it)
                } ?: Maybe.empty()
            }
            .onErrorComplete()
            .defaultIfEmpty(stringHelper.retrieve(R.string.one_id_sdk_css_override_default))

        // Locale.getDefault() is captured once here; because the data is scoped, a later change of
        // the device locale does not reach it.
        return OneIdInitializationData(
            environment,
            false,
            clientId,
            cssOverrideString,
            Locale.getDefault()
        )
    }


    @Provides
    @ApplicationScope
    fun provideOneIdService(
        subcomponent: FantasyServiceSubcomponent,
        cookieService: CookieService,
        rootCourier: Courier
    ): OneIdService {
        // Sessions, guests and onboarding come from the service subcomponent; cookies come from
        // the scoped CookieService, and events go to the root courier.
        return OneIdService(
            subcomponent.getOneIdSessionRepository(),
            subcomponent.getOneIdGuestRepository(),
            subcomponent.getOnboardingRepository(),
            cookieService,
            rootCourier
        )
    }

    @Provides
    @ApplicationScope
    fun providePendingNotificationManager(
        application: Application
    ): NotificationQueue {
        return NotificationQueue(
            application)
    }

    @Provides
    @ApplicationScope
    fun providePowerService(application: Application): PowerService {
        return PowerService(application)
    }

    /**
     * The TV login screen's record of the provider login data; one for the application, so every
     * screen reads what the login screen last reported.
     */
    @Provides
    @ApplicationScope
    fun provideProviderLoginStatusRelay(): TveAccountRepository {
        return TveAccountRepository()
    }

    @Provides
    @ApplicationScope
    fun provideRetrofitService(
        subcomponent: FantasyServiceSubcomponent,
        standardQueryParameters: StandardQueryParameters
    ): ConfigurationClient {
        // This client, named retrofitService by its consumers, is shared by the article, IP lookup
        // and notification providers, so all of their requests carry the same standard query
        // parameters.
        return ConfigurationClient(
            subcomponent.getConfigurationService(),
            standardQueryParameters
        )
    }

    @Provides
    @ApplicationScope
    fun provideServiceSubcomponent(
        builder: FantasyServiceSubcomponent.Builder
    ): FantasyServiceSubcomponent {
        // Built once; every provider that takes FantasyServiceSubcomponent shares this instance
        // and the services it hands out.
        return builder.build()
    }

    @Provides
    @ApplicationScope
    fun provideSharedPreferences(application: Application): SharedPreferences {
        // The file name comes from the package name, so a package "a.b" gives "a.b_preferences",
        // opened private to the app; the entitlement manager reads it.
        return application.getSharedPreferences(
            "${application.packageName}_preferences",
            Context.MODE_PRIVATE
        )
    }

    @Provides
    @ApplicationScope
    fun provideSignpostManager(
        @CourierNode("ApplicationCourier") lazyCourier: Lazy<Courier>
    ): SignpostManager {
        // Lazy lets the signpost manager be built before the application courier exists; the
        // courier is created on first use.
        return CourierSignpostManager(lazyCourier)
    }

    @Provides
    @ApplicationScope
    fun provideStandardQueryParameters(
        @AppVersion appVersion: String
    ): StandardQueryParameters {
        // Every value here is fixed except appversion, which comes from the @AppVersion binding.
        return StandardQueryParameters(
            Pair("platform", "android"),
            Pair("device", "handset"),
            Pair("appName", "fantasy"),
            Pair("appversion", appVersion),
            Pair("region", "us"),
            Pair("lang", "en"),
            Pair("locale", "US")
        )
    }

    @Provides
    @ApplicationScope
    fun provideTelemetrySubcomponent(
        builder: TelemetrySubcomponent.Builder
    ): TelemetrySubcomponent {
        // Built once, so the root courier, adapter manager and receiver manager all come from the
        // same telemetry subcomponent.
        return builder.build()
    }

    @Provides
    @ApplicationScope
    fun provideVideoMetricsRelay(): CohortSubjectHolder {
        return CohortSubjectHolder()
    }

    /**
     * The watch SDK that the TV login screen signs in with. The SDK's provider sign-in service is out
     * of reach in this build and its stand-in needs none of what the SDK is set up with (the OneID
     * session, the service graph, the courier, the device, the watch graph and the debug settings).
     */
    @Provides
    @ApplicationScope
    fun provideWatchSdk(
        oneIdService: OneIdService,
        subcomponent: FantasyServiceSubcomponent,
        rootCourier: Courier,
        deviceInfo: DeviceInfo,
        watchGraphAPI: WatchGraphAPI,
        debugSettingsRepository: FantasyGamesDebugSettingsRepository
    ): WatchSdkService {
        return WatchSdkService()
    }

    /**
     * The web app runs JavaScript (CincoWebEngine injects its own), keeps DOM storage, and reads the
     * sign-in cookies of the app's other domains.
     */
    @Provides
    @ApplicationScope
    fun provideWebViewConfiguration(): WebViewConfiguration {
        // The web view cache is turned on as well.
        return WebViewConfiguration(
            enableJavaScript = true,
            enableDom = true,
            webViewCacheConfiguration = WebViewCacheConfiguration(enable = true),
            acceptThirdPartyCookies = true,
        )
    }

}
