/*
 * Builds the marketing privacy object graph by hand, with each provide method taking objects that
 * other providers return plus the shared MarketingPrivacyDependencies. Config data flows from
 * dataPrivacyConfigUrl through DataPrivacyConfigApi and the preference handler into a
 * ConfigRepository, then into DataPrivacyConfigService. Separately, OptOutFallbackValues feeds
 * DataPrivacyConfiguration, which together with the compliance configuration and
 * PreferencesService builds DataPrivacyManager. MarketingPrivacyService comes last, so its inputs
 * must be built first. Nothing is cached, and calling a provider twice yields two separate
 * objects.
 */
package com.evtetec.marketingprivacy.injection

import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.data.DataPrivacyConfig
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs
import com.evtetec.marketingprivacy.service.DataPrivacyConfigApi
import com.evtetec.marketingprivacy.service.DataPrivacyConfigService
import com.evtetec.net.RetrofitClient
import com.solrotix.dataprivacy.DataPrivacyManager
import com.solrotix.dataprivacy.DataPrivacyManagerImpl
import com.solrotix.dataprivacy.model.ComplianceServiceConfiguration
import com.solrotix.dataprivacy.model.DataPrivacyConfiguration
import com.solrotix.dataprivacy.model.OptOutFallbackValues
import com.solrotix.dataprivacy.onetrust.PreferencesService
import com.solrotix.dss.orchestration.usecase.CreateConsentTokenUseCase
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Locale

private const val DATA_PRIVACY_CONFIG_FALLBACK_FILE = "data_privacy_config_fallback.json"

internal class MarketingPrivacyModule {

    fun provideMoshi(): Moshi {
        return Moshi.Builder().build()
    }

    fun provideDataPrivacyManager(
        dataPrivacyConfiguration: DataPrivacyConfiguration,
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        oneTrustApi: PreferencesService,
        dependencies: MarketingPrivacyDependencies
    ): DataPrivacyManager {
        return DataPrivacyManagerImpl
            .Settings()
            .also {
                // Stores the application context rather than the one passed in, so the long-lived
                // manager does not keep an Activity or other short-lived context alive.
                it.context = dependencies.context.applicationContext
                it.privacyConfig = dataPrivacyConfiguration
                it.complianceConfiguration = complianceServiceConfiguration
                it.oneTrustApi = oneTrustApi
                it.scope = dependencies.coroutineScope
                it.signpostRecorder = dependencies.signpostManager
                it.enabled = false
            }.build()
    }

    fun provideMarketingPrivacyService(
        dataPrivacyManager: DataPrivacyManager,
        profileUpdateProviderDs: ProfileUpdateProviderDs,
        complianceServiceConfiguration: ComplianceServiceConfiguration,
        dataPrivacyConfigService: DataPrivacyConfigService,
        dependencies: MarketingPrivacyDependencies
    ): MarketingPrivacyService {
        // Arguments are positional and must match the constructor order: four objects from other
        // providers, then five values taken from dependencies.
        return MarketingPrivacyService(
            dataPrivacyManager,
            profileUpdateProviderDs,
            complianceServiceConfiguration,
            dataPrivacyConfigService,
            dependencies.context,
            dependencies.courier,
            dependencies.countryCodeProvider,
            dependencies.consentOverride,
            dependencies.ioScheduler
        )
    }

    fun provideComplianceServiceConfiguration(
        dependencies: MarketingPrivacyDependencies
    ): ComplianceServiceConfiguration {
        val domainId = dependencies.oneTrustDomainId
        val complianceUrl = dependencies.oneTrustComplianceUrl
        // Reads the default locale's language code (for example "en") once, when this provider
        // runs, so a later locale change does not update the returned configuration.
        val language = Locale.getDefault().language
        // Arguments are positional: compliance URL, domain id and language, followed by two fixed
        // literals that do not come from dependencies.
        return ComplianceServiceConfiguration(
            complianceUrl,
            domainId,
            language,
            "",
            "00000000-0000-0000-0000-000000000000"
        )
    }

    fun provideOptOutFallbackValues(): OptOutFallbackValues {
        return OptOutFallbackValues()
    }

    fun provideDataPrivacyConfiguration(
        optOutFallbackValues: OptOutFallbackValues
    ): DataPrivacyConfiguration {
        return DataPrivacyConfiguration(optOutFallbackValues = optOutFallbackValues)
    }

    fun provideProfileSyncConfigurationProvider(
        dependencies: MarketingPrivacyDependencies,
        createConsentTokenUseCase: CreateConsentTokenUseCase
    ): ProfileUpdateProviderDs {
        return ProfileUpdateProviderDs(
            dependencies.jalviVikSession,
            createConsentTokenUseCase,
            dependencies.ioDispatcher
        )
    }

    fun provideDataPrivacyConfigApi(
        dependencies: MarketingPrivacyDependencies
    ): DataPrivacyConfigApi {
        // Base URL is the scheme and host of the config URL
        val dataPrivacyUrl = dependencies.dataPrivacyConfigUrl.toHttpUrl()
        val url = "${dataPrivacyUrl.scheme}://${dataPrivacyUrl.host}/"

        return RetrofitClient.Builder()
            .baseUrl(url)
            .scheduler(Schedulers.io())
            .addConverterFactory(MoshiConverterFactory.create())
            .debugLoggingLevel(HttpLoggingInterceptor.Level.BODY)
            .build()
            .create(DataPrivacyConfigApi::class.java)
    }

    fun provideDataPrivacyConfigPreferenceHandler(
        dependencies: MarketingPrivacyDependencies
    ): ConfigPreferenceHandler<DataPrivacyConfig> {
        // The handler receives the app version, two fixed preference keys, a named preference
        // store and a Moshi adapter for DataPrivacyConfig. The trailing lambda supplies the
        // bundled fallback JSON as text. assets.open throws IOException if that asset is missing,
        // and this happens only when the handler actually invokes the lambda.
        return ConfigPreferenceHandler(
            dependencies.appVersion,
            "com.evtetec.marketingprivacy.service.config.KEY_CONFIG",
            "com.evtetec.marketingprivacy.service.config.KEY_CONFIG_APP_VERSION",
            PreferenceRepository(
                dependencies.application,
                "com.evtetec.marketingprivacy.service.config.DataPrivacyConfigPreferenceRepository"
            ),
            Moshi.Builder().build().adapter(DataPrivacyConfig::class.java)
        ) {
            // Fallback config bundled in the app assets
            dependencies.context.assets.open(DATA_PRIVACY_CONFIG_FALLBACK_FILE)
                .bufferedReader()
                .readText()
        }
    }

    fun provideDataPrivacyConfigService(
        configRepository: ConfigRepository<DataPrivacyConfig>
    ): DataPrivacyConfigService {
        // The service takes only the repository, so provideDataPrivacyConfigRepository must run
        // first.
        return DataPrivacyConfigService(configRepository)
    }

    fun provideDataPrivacyConfigRepository(
        dependencies: MarketingPrivacyDependencies,
        preferenceHandler: ConfigPreferenceHandler<DataPrivacyConfig>,
        api: DataPrivacyConfigApi
    ): ConfigRepository<DataPrivacyConfig> {
        // The lambda makes no network call until the repository invokes it. It then requests the
        // full dataPrivacyConfigUrl, not the scheme-and-host base given to the Retrofit client.
        return ConfigRepository(
            preferenceHandler,
            { api.config(dependencies.dataPrivacyConfigUrl) }
        )
    }
}
