/*
 * Resolves every provider and the country code factory once per get(), in declaration order, then
 * fills MarketingPrivacyDependencies with them. The string helper supplies three configuration
 * values from string resources: the domain id, the compliance storage location and the data
 * privacy config URL. The module field is stored but not used, and nothing is cached, so each call
 * builds a new dependency set.
 */
package com.solrotix.fantasy.injection

import android.app.Application
import android.content.Context
import com.evtetec.courier.Courier
import com.evtetec.helper.app.StringHelper
import com.evtetec.marketingprivacy.injection.MarketingPrivacyDependencies
import com.evtetec.model.core.NestedInt
import com.solrotix.fantasy.application.privacy.FantasyCountryCodeProvider_Factory
import com.solrotix.fantasy.application.privacy.FantasyMinorConsentOverride
import com.solrotix.fantasy.lm.football.R
import com.solrotix.framework.insights.signpostmanager.SignpostManager
import com.solrotix.dss.core.session.EspnSessionApi
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

/**
 *  Provides the required dependencies for the marketing privacy library
 */
class MarketingPrivacyDependenciesProvider(
    private val module: FantasyGamesModule,
    private val contextProvider: Provider<Context>,
    private val applicationProvider: Provider<Application>,
    private val appVersionProvider: Provider<NestedInt>,
    private val courierProvider: Provider<Courier>,
    private val stringHelperProvider: Provider<StringHelper>,
    private val signpostManagerProvider: Provider<SignpostManager>,
    private val disneySessionProvider: Provider<EspnSessionApi>,
    private val coroutineScopeProvider: Provider<CoroutineScope>,
    private val consentOverrideProvider: Provider<FantasyMinorConsentOverride>,
    private val countryCodeProviderFactory: FantasyCountryCodeProvider_Factory
): Factory<MarketingPrivacyDependencies> {

    override fun get(): MarketingPrivacyDependencies {
        val context = contextProvider.get()
        val application = applicationProvider.get()
        val appVersion = appVersionProvider.get()
        val courier = courierProvider.get()
        val stringHelper = stringHelperProvider.get()
        val signpostManager = signpostManagerProvider.get()
        // The session from disneySessionProvider is passed on below as jalviVikSession.
        val streamingSession = disneySessionProvider.get()
        val coroutineScope = coroutineScopeProvider.get()
        val consentOverride = consentOverrideProvider.get()
        // countryCodeProviderFactory is a concrete factory type, not a Provider, yet it is
        // resolved here through get() like the others.
        val countryCodeProvider = countryCodeProviderFactory.get()
        // The three retrieve calls run here on every get(), not when the provider is constructed.
        return MarketingPrivacyDependencies(
            context = context,
            application = application,
            appVersion = appVersion,
            courier = courier,
            oneTrustDomainId = stringHelper.retrieve(R.string.one_trust_domain_id),
            oneTrustComplianceUrl = stringHelper.retrieve(R.string.one_trust_storage_location),
            signpostManager = signpostManager,
            jalviVikSession = streamingSession,
            countryCodeProvider = countryCodeProvider,
            coroutineScope = coroutineScope,
            dataPrivacyConfigUrl = stringHelper.retrieve(R.string.data_privacy_config_url),
            consentOverride = consentOverride
        )
    }
}
