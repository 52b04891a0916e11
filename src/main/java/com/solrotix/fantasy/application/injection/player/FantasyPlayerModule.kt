/*
 * Dagger bindings the media player needs: NoOp classes for auth, privacy and airing filtering, an
 * HTTP client with a cookie store, handles taken from the SDK Session, loading indicators, and the
 * analytics and age-band adapters defined alongside. Every provider here is unscoped, so Dagger
 * calls it again for each injection.
 */
package com.solrotix.fantasy.application.injection.player

import com.evtetec.dependencyinjection.AppVersion
import com.evtetec.helper.app.StringHelper
import com.evtetec.mediaplayer.player.NoOpAccountRepository
import com.evtetec.mediaplayer.player.NoOpAiringFilter
import com.evtetec.mediaplayer.player.NoOpAuthorizationConfigRepository
import com.evtetec.mediaplayer.player.NoOpDataPrivacyComplianceManager
import com.evtetec.mediaplayer.player.dmp.ad.DmpAgeBandProvider
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsRepository
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.jalnovo.sdk.Session
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.error.ErrorApi
import com.jalnovo.sdk.events.EventsSdk
import com.solrotix.api.watch.utils.AiringFilter
import com.solrotix.auth.adobe.core.ProviderUrlProvider
import com.solrotix.auth.adobe.core.repository.AdobePassRepository
import com.solrotix.auth.adobe.core.repository.AdobeConfig
import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import com.solrotix.fantasy.application.telemetry.CincoTelxBuilder
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.videos.FantasyLoadingIndicator

import dagger.Module
import dagger.Provides
import javax.inject.Named

import io.reactivex.Observable

import java.net.CookieManager

import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

@Module
class FantasyPlayerModule {
    /**
     * Binds NoOpDataPrivacyComplianceManager to ProviderUrlProvider; this and the next three
     * providers hand out the NoOp classes under interface types.
     */
    @Provides
    fun provideNoOpDataPrivacyComplianceManager(): ProviderUrlProvider {
        return NoOpDataPrivacyComplianceManager()
    }

    @Provides
    fun provideNoOpAccountRepository(): AdobePassRepository {
        return NoOpAccountRepository()
    }

    @Provides
    fun provideNoOpAuthorizationConfigRepository(): AdobeConfig {
        return NoOpAuthorizationConfigRepository()
    }

    @Provides
    fun provideAiringFilter(): AiringFilter {
        return NoOpAiringFilter()
    }

    @Provides
    fun provideCookieManager(): CookieManager {
        return CookieManager()
    }

    /**
     * Cookies received by this client are stored in the injected CookieManager through
     * JavaNetCookieJar; since neither provider is scoped, each new client gets its own fresh
     * cookie store.
     */
    @Provides
    fun provideOkHttpClient(cookieManager: CookieManager): OkHttpClient {
        return OkHttpClient.Builder().apply {
            cookieJar(JavaNetCookieJar(cookieManager))
        }.build()
    }

    /**
     * The return type is fully qualified because com.jalnovo.sdk.Session is already imported under
     * the short name Session for the SDK providers below.
     */
    @Provides
    fun provideSessionInfo(
        baseUserEntitlementManager: UserEntitlementManager
    ): Observable<com.jalnovo.sdk.orchestration.common.Session> {
        return baseUserEntitlementManager.sessionStateChanges()
    }

    /**
     * Both loader providers return LoadingIndicatorProvider; the playlist one is qualified by name,
     * so both can be bound in the same component.
     */
    @Provides
    fun provideLoadingIndicatorProvider(): LoadingIndicatorProvider =
        FantasyLoadingIndicator()

    /**
     * The qualified binding hands out a plain LoadingIndicatorProvider, while the unqualified one
     * above supplies FantasyLoadingIndicator.
     */
    @Provides
    @Named("playlist")
    fun providePlaylistLoadingIndicatorProvider(): LoadingIndicatorProvider =
        LoadingIndicatorProvider()

    /**
     * These three read properties off the injected Session each time they are requested, so they
     * follow whatever Session the graph supplies.
     */
    @Provides
    fun provideEventsSdk(bamSession: Session): EventsSdk {
        return bamSession.eventsSdk
    }

    @Provides
    fun provideEdgeSdk(bamSession: Session): EdgeSdk {
        return bamSession.edgeSdk
    }

    @Provides
    fun provideErrorApi(bamSession: Session): ErrorApi {
        return bamSession.errorApi
    }

    @Provides
    fun provideDmpAnalyticsRepository(
        dssPlayerVersion: String,
        stringHelper: StringHelper,
        @AppVersion appVersion: String,
        cincoTelxBuilder: CincoTelxBuilder,
        sessionTelxBuilder: SessionTelxBuilder,
    ): DmpAnalyticsRepository = FantasyDmpAnalyticsRepository(
        dssPlayerVersion = dssPlayerVersion,
        stringHelper = stringHelper,
        appVersion = appVersion,
        cincoTelxBuilder = cincoTelxBuilder,
        sessionTelxBuilder = sessionTelxBuilder,
    )

    /**
     * The age signal service is fetched from FantasyServiceSubcomponent on each request rather
     * than injected directly.
     */
    @Provides
    fun provideDmpAgeBandProvider(serviceSubcomponent: FantasyServiceSubcomponent): DmpAgeBandProvider {
        return FantasyDmpAgeBandProvider(serviceSubcomponent.getAgeSignalsService())
    }
}
