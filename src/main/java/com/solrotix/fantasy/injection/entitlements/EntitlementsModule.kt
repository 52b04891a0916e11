/*
 * Wires the DSS session and the objects layered on it for dependency injection. provideDssSession
 * is the root: it picks the host and API environments from stored settings, registers plugins and
 * builds the session. Most other providers take that session as input: the error classifier wraps
 * its error API, the account client unwraps its account plugin API, and the authorizer combines
 * the session, OneID delegate, account client and classifier. The two session observers and the
 * OneID flow observer each receive a SessionAuthorizer, and because that provider is unscoped,
 * each gets its own instance.
 */
package com.solrotix.fantasy.injection.entitlements

import com.jalnovo.sdk.purchase.dss.DssPurchasePlugin
import com.evtetec.mydisney.OneIdService
import com.jalnovo.sdk.account.AccountApi
import com.jalnovo.sdk.account.AccountPlugin
import com.jalnovo.sdk.android.PluginBootstrap
import com.jalnovo.sdk.bookmarks.BookmarkPlugin
import com.jalnovo.sdk.bookmarks.BookmarksPluginExtra
import com.jalnovo.sdk.configuration.eventedge.EventEdgeClientSettings
import com.jalnovo.sdk.configuration.eventedge.HttpSettings
import com.jalnovo.sdk.configuration.eventedge.SocketOverrideSettings
import com.jalnovo.sdk.customerservice.CustomerServicePlugin
import com.jalnovo.sdk.flex.rx.FlexPlugin
import com.jalnovo.sdk.internal.configuration.ConfigurationHostName
import com.jalnovo.sdk.session.AuthenticationExpiredCallback
import com.solrotix.billing.configuration.HostNameConfiguration
import com.solrotix.billing.configuration.HostNameConfiguration.Companion.parseHostName
import com.solrotix.dss.account.AccountApi2
import com.solrotix.dss.account.AccountApiWrapper
import com.solrotix.dss.authorization.AuthorizationEventHandler
import com.solrotix.dss.authorization.DssAuthenticationExpiredCallback
import com.solrotix.dss.authorization.DssSessionAuthorizer
import com.solrotix.dss.authorization.SessionAuthorizer
import com.solrotix.dss.core.bootstrapper.BootstrapConfigurator
import com.solrotix.dss.core.bootstrapper.DssHostEnvironment
import com.solrotix.dss.core.bootstrapper.EspnApiEnvironment
import com.solrotix.dss.core.error.DssErrorClassifier
import com.solrotix.dss.core.error.ErrorClassifier
import com.solrotix.dss.core.session.EspnSessionApi
import com.solrotix.entitlements.SessionEntitlementsRefresher
import com.solrotix.fantasy.dss.DssSessionChangedObserver
import com.solrotix.fantasy.dss.DssSessionStateObserver
import com.solrotix.fantasy.dss.FantasyOneIdDelegate
import com.solrotix.fantasy.dss.OneIdAuthFlowObserver
import com.solrotix.fantasy.videos.FantasyCohortsRepository
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import dagger.Lazy
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Dagger module providing the DSS session and the account, entitlements, error and OneID
 * components built on top of it.
 */
@Module
class EntitlementsModule {

    /**
     * DSS session with the account, flex, customer service and bookmark plugins configured.
     *
     * The host environment follows the stored DSS host name (RELEASE when none is stored). The QA
     * video playback debug setting switches to the QA API environment on the production host.
     */
    @Provides
    @Singleton
    fun provideDssSession(
        bootstrapper: BootstrapConfigurator,
        debugSettingsRepository: FantasyGamesDebugSettingsRepository,
        dssSettingsRepository: HostNameConfiguration,
        authorizationCallback: AuthenticationExpiredCallback,
        authorizationEventHandler: AuthorizationEventHandler
    ): EspnSessionApi {
        // The API environment stays PROD unless the QA debug override below changes it.
        var apiEnvironment = EspnApiEnvironment.PROD
        // If no host name is stored, this falls back to RELEASE, which maps to
        // DssHostEnvironment.PROD.
        val hostName = dssSettingsRepository.preferences.getString("DssHostName", null)
            ?.parseHostName()
            ?: ConfigurationHostName.RELEASE
        // The when has no else branch, so it must cover every ConfigurationHostName value; a new
        // host name value will not compile until it is mapped here.
        var environment = when (hostName) {
            ConfigurationHostName.RELEASE -> DssHostEnvironment.PROD
            ConfigurationHostName.DEV -> DssHostEnvironment.DEV
            ConfigurationHostName.STAGING -> DssHostEnvironment.STAGING
        }

        // QA environment override for special testing scenarios
        if (debugSettingsRepository.repository.getString("DropdownVideoPlaybackEnvironment", "PROD") == "QA") {
            // Example: a stored DEV host with the setting at QA gives host environment PROD and
            // API environment QA. Any other setting value, including the PROD default, leaves both
            // unchanged.
            apiEnvironment = EspnApiEnvironment.QA
            environment = DssHostEnvironment.PROD
        }

        val builder = bootstrapper.newBuilder()
        // BASIC makes OkHttp's logging interceptor log request and response lines without headers
        // or bodies.
        builder.logLevel(HttpLoggingInterceptor.Level.BASIC)

        // Essential plugins configured upfront
        builder.addPlugin(AccountPlugin::class.java)
        // Account, flex and purchase plugins go through addPlugin, while customer service and bookmarks are
        // wrapped in PluginBootstrap by hand because bookmarks needs an extra built from the
        // application.
        builder.addPlugin(FlexPlugin::class.java)
        builder.addPlugin(DssPurchasePlugin::class.java)
        builder.plugins.add(PluginBootstrap(CustomerServicePlugin::class.java))
        // BookmarksPluginExtra reads builder.application, so this needs the builder returned by
        // newBuilder().
        builder.plugins.add(PluginBootstrap(BookmarkPlugin::class.java, BookmarksPluginExtra(builder.application)))

        // The API environment and the host environment are set separately. Under the QA override
        // they differ: QA for the API and PROD for the host.
        builder.environmentConfig(apiEnvironment)

        // EventEdge configuration for event-driven entitlements
        builder.eventEdgeSettings(
            EventEdgeClientSettings(
                httpSettings = HttpSettings(5),
                envelopeCategoryConfigurations = emptyMap(),
                socketOverrideSettings = SocketOverrideSettings(true, true)
            )
        )

        builder.configHostEnvironment(environment)
        // The expiry callback and the event handler must be attached before build(), which creates
        // the session from everything configured so far.
        builder.authenticationExpiredCallback(authorizationCallback)
        builder.authorizationEventHandler(authorizationEventHandler)
        return builder.build()
    }

    /**
     * Main coordinator between DSS session events and fantasy app state.
     */
    @Provides
    @Singleton
    fun provideDssSessionObserver(
        jalviVikSession: EspnSessionApi,
        authorizationManager: SessionAuthorizer,
        sessionEntitlementsRefresher: SessionEntitlementsRefresher
    ): DssSessionChangedObserver {
        // This is a singleton around the singleton session. The authorizer it receives is a
        // separate instance because provideSessionAuthorizer is unscoped.
        return DssSessionChangedObserver(
            jalviVikSession,
            authorizationManager,
            sessionEntitlementsRefresher
        )
    }

    @Provides
    @Singleton
    fun provideDssSessionStateObserver(
        jalviVikSession: EspnSessionApi,
        authorizationManager: SessionAuthorizer,
        errorApi: ErrorClassifier
    ): DssSessionStateObserver {
        // The constructor takes its arguments in a different order from this method's parameters:
        // the error classifier comes second and the authorizer third.
        return DssSessionStateObserver(
            jalviVikSession,
            errorApi,
            authorizationManager,
        )
    }

    @Provides
    @Singleton
    fun provideErrorApi(
        jalviVikSession: EspnSessionApi,
    ): ErrorClassifier {
        // Because this is a singleton, one classifier is shared by the state observer and by every
        // authorizer that provideSessionAuthorizer creates.
        return DssErrorClassifier(jalviVikSession.errorApi)
    }

    /**
     * Unscoped, so every injection point gets a new repository over the same session.
     */
    @Provides
    fun provideFantasyCohortsRepository(jalviVikSession: EspnSessionApi): FantasyCohortsRepository {
        return FantasyCohortsRepository(jalviVikSession)
    }


    @Provides
    @Singleton
    fun provideAccountClient(
        jalviVikSession: EspnSessionApi,
    ): AccountApi2 {
        // The as cast throws if getPluginApi returns anything other than a non-null AccountApi.
        // The wrapper then adapts it to AccountApi2.
        return AccountApiWrapper(jalviVikSession.getPluginApi(AccountApi::class.java) as AccountApi)
    }

    /**
     * Answers the session's authentication-expired callback through the OneID delegate.
     */
    @Provides
    fun provideAuthenticationExpiredCallback(
        oneIdDelegate: FantasyOneIdDelegate,
        signpostManager: SignpostManager
    ): AuthenticationExpiredCallback {
        // Unscoped: each request builds a new callback, though the OneID delegate it wraps is a
        // singleton.
        return DssAuthenticationExpiredCallback(oneIdDelegate, signpostManager)
    }

    /**
     * Authorizes the DSS session with the OneID token through the account API.
     */
    @Provides
    fun provideSessionAuthorizer(
        jalviVikSession: EspnSessionApi,
        oneIdDelegate: FantasyOneIdDelegate,
        accountApi: AccountApi2,
        errorApi: ErrorClassifier,
        signpostManager: SignpostManager
    ): SessionAuthorizer {
        // Unscoped, so each consumer gets its own DssSessionAuthorizer. The session, delegate,
        // account client and classifier it wraps are singletons here.
        return DssSessionAuthorizer(jalviVikSession, oneIdDelegate, accountApi, errorApi, signpostManager)
    }

    @Provides
    @Singleton
    fun provideDssAuthorization(lazyOneIdService: Lazy<OneIdService>): FantasyOneIdDelegate {
        // The service arrives as a Lazy, so building the delegate does not build OneIdService. The
        // service is resolved only when the Lazy's get() is called.
        return FantasyOneIdDelegate(lazyOneIdService)
    }

    @Provides
    @Singleton
    fun provideOneIdServiceObserver(
        oneIdService: OneIdService,
        authorizationManager: SessionAuthorizer
    ): OneIdAuthFlowObserver {
        // Unlike the delegate, this observer takes OneIdService directly, so resolving the
        // observer resolves the service at once.
        return OneIdAuthFlowObserver(
            oneIdService,
            authorizationManager
        )
    }

}
