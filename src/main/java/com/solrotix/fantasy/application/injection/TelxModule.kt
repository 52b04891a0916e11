/*
 * Dagger bindings that build the app's telemetry receivers and the values they need. Every
 * receiver provider is application-scoped, so one instance of each lives per scoped component,
 * while the data providers they take are unscoped and rebuilt on each request. Every receiver that
 * accepts an error callback gets the same handler, which wraps the throwable in an ErrorEvent and
 * sends it through Courier. Tokens, identifiers and names come from string resources through
 * StringHelper.
 */
package com.solrotix.fantasy.application.injection

import android.app.Application

import com.evtetec.braze.BrazeDelegate
import com.evtetec.braze.BrazeTrackingGate
import com.evtetec.braze.receiver.BrazeReceiver
import com.evtetec.comscore.ComscoreReceiver
import com.evtetec.comscore.MarketingPrivacy
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AppVersion
import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.extensions.isApplicationDebuggable
import com.evtetec.helper.app.StringHelper
import com.evtetec.insights.core.pipeline.Domain
import com.evtetec.insights.core.recorder.Severity
import com.evtetec.nielsen.NielsenInitializeDataProvider
import com.evtetec.nielsen.NielsenReceiver
import com.evtetec.nielsen.MarketingPrivacy as NielsenMarketingPrivacy
import com.evtetec.omniture.OmnitureInitializationDataProvider
import com.evtetec.omniture.OmnitureReceiver
import com.evtetec.omniture.MarketingPrivacy as OmniturePrivacy
import com.evtetec.telx.TelxReceiver
import com.evtetec.telx.event.ErrorEvent
import com.evtetec.telx.insights.InsightsDelegate
import com.evtetec.telx.insights.receiver.InsightsReceiver
import com.evtetec.telx.insights.receiver.InsightsReceiverInitializeDataProvider
import com.evtetec.telx.newrelic.NewRelicInitializationDataProvider
import com.evtetec.telx.newrelic.NewRelicReceiver
import com.solrotix.fantasy.application.receiver.FantasyPlayerReceiver
import com.solrotix.fantasy.application.receiver.FantasySessionReceiver
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasy.videos.CohortSubjectHolder

import dagger.Module
import dagger.Provides

@Module
@JvmSuppressWildcards
class TelxModule {
    /**
     * One handler per scoped component; each throwable passed to it goes to Courier through
     * reportReceiverException below, so receivers report queue failures without depending on
     * Courier.
     */
    @ApplicationScope
    @Provides
    fun provideReceiverExceptionHandler(courier: Courier): (Throwable) -> Unit = { courier.reportReceiverException(it) }

    /**
     * Silences deprecation warnings raised inside this provider; the first argument is a fixed
     * literal handed straight to ComscoreReceiver.
     */
    @Suppress("DEPRECATION")
    @ApplicationScope
    @Provides
    fun provideComscoreReceiver(
        exceptionHandler: (Throwable) -> Unit,
        marketingPrivacy: MarketingPrivacy,
        application: Application
    ): TelxReceiver = ComscoreReceiver("15382524", marketingPrivacy, exceptionHandler, application)

    /**
     * Re-exposes the scoped OmnitureReceiver from provideOmnitureReceiverInstance as a
     * TelxReceiver, so both types resolve to the same object within the scope.
     */
    @ApplicationScope
    @Provides
    fun provideOmnitureReceiver(omnitureReceiver: OmnitureReceiver): TelxReceiver = omnitureReceiver

    /**
     * Unscoped, so it is built afresh per request, with the debug flag read from
     * isApplicationDebuggable at that moment.
     */
    @Provides
    fun provideOmnitureReceiverInitializeDataProvider(application: Application) = OmnitureInitializationDataProvider(
        application,
        isApplicationDebuggable()
    )

    @ApplicationScope
    @Provides
    fun provideOmnitureReceiverInstance(
        dataProvider: OmnitureInitializationDataProvider,
        exceptionHandler: (Throwable) -> Unit,
        marketingPrivacy: OmniturePrivacy
    ) = OmnitureReceiver(dataProvider, exceptionHandler, marketingPrivacy)

    @ApplicationScope
    @Provides
    fun provideNielsenReceiver(
        exceptionHandler: (Throwable) -> Unit,
        application: Application,
        nielsenDataProvider: NielsenInitializeDataProvider,
        marketingPrivacy: NielsenMarketingPrivacy
    ): TelxReceiver = NielsenReceiver(application, nielsenDataProvider, marketingPrivacy, exceptionHandler)

    @Provides
    fun provideNielsenInitializeDataProvider(
        application: Application,
        stringHelper: StringHelper,
        @AppVersion appVersion: String
    ) = NielsenInitializeDataProvider(
        stringHelper.retrieve(R.string.nielsen_application_id),
        stringHelper.retrieve(R.string.nielsen_sf_code),
        stringHelper.retrieve(application.applicationInfo.labelRes),
        appVersion
    )

    @ApplicationScope
    @Provides
    fun provideFantasyPlayerReceiver(videoMetricsRelay: CohortSubjectHolder): TelxReceiver =
        FantasyPlayerReceiver(videoMetricsRelay)

    @ApplicationScope
    @Provides
    fun provideFantasySessionReceiver(sessionTelxBuilder: SessionTelxBuilder): TelxReceiver =
        FantasySessionReceiver(sessionTelxBuilder)

    @ApplicationScope
    @Provides
    fun provideInsightsReceiver(
        dataProvider: InsightsReceiverInitializeDataProvider,
        insightsDelegate: InsightsDelegate,
        exceptionHandler: (Throwable) -> Unit,
    ): TelxReceiver = InsightsReceiver(dataProvider, insightsDelegate, exceptionHandler)

    /**
     * The Insights and New Relic data providers read the same new_relic_app_token resource.
     */
    @Provides
    fun provideInsightsReceiverInitializeDataProvider(
        application: Application,
        stringHelper: StringHelper,
    ) = InsightsReceiverInitializeDataProvider(
        application,
        stringHelper.retrieve(R.string.new_relic_app_token),
    )

    /**
     * Passing the shared handler as queueExceptionHandler routes this receiver's queue failures to
     * Courier like the others.
     */
    @ApplicationScope
    @Provides
    fun provideNewRelicReceiver(
        dataProvider: NewRelicInitializationDataProvider,
        exceptionHandler: (Throwable) -> Unit,
    ): TelxReceiver = NewRelicReceiver(dataProvider, queueExceptionHandler = exceptionHandler)

    @Provides
    fun provideNewRelicInitializationDataProvider(
        application: Application,
        stringHelper: StringHelper,
    ) = NewRelicInitializationDataProvider(
        application,
        stringHelper.retrieve(R.string.new_relic_app_token),
    )

    @ApplicationScope
    @Provides
    fun provideBrazeReceiver(
        delegate: BrazeDelegate,
        application: Application,
        brazeTrackingGate: BrazeTrackingGate,
        exceptionHandler: (Throwable) -> Unit
    ): TelxReceiver = BrazeReceiver(
        delegate,
        application,
        brazeTrackingGate,
        exceptionHandler,
    )

    /**
     * The domain name comes from a string resource, while the severity below is fixed at INFO
     * whatever the build.
     */
    @ApplicationScope
    @Provides
    fun provideInsightsPipelineDomain(
        stringHelper: StringHelper
    ): Domain = Domain(stringHelper.retrieve(R.string.insights_pipeline_domain_name))

    @ApplicationScope
    @Provides
    fun provideInsightsPipelineSeverity(): Severity = Severity.INFO

    /**
     * Every reported error carries the same fixed message with the original throwable attached.
     */
    private fun Courier.reportReceiverException(throwable: Throwable) {
        this.send(
            ErrorEvent(
                "Exception in receiver queue.",
                throwable
            )
        )
    }
}
