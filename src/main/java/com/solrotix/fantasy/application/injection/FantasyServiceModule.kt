/*
 * Wires the service layer into Dagger. A remote bootstrap config is fetched through a Retrofit API
 * and held by a ConfigRepository together with a preference handler. That repository is wrapped by
 * CuentoConfigRepository, which then feeds ConfigurationRepository, ConfigurationService and
 * AgeSignalsService. A second chain turns BetConfigApi into a ConfigRepository<BetResponse> and a
 * BetConfigStore, and the minor-login providers build device data, then the fan client, then the
 * email service. No provider carries a scope annotation, so Dagger builds a new instance for each
 * request, and values read at provide time stay fixed in that instance.
 */
package com.solrotix.fantasy.application.injection

import android.app.Application
import android.os.Build
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.AppVersion
import com.evtetec.espnbetsheet.injection.EspnBetDependencies
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.fantasygames.minorlogin.FanClientDependencies
import com.evtetec.fantasygames.minorlogin.MinorLoginEmailService
import com.evtetec.fantasygames.minorlogin.MinorLoginFanClient
import com.evtetec.helper.app.AssetHelper
import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.helper.app.StringHelper
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.model.core.NestedInt
import com.evtetec.mydisney.OneIdInitializationData
import com.evtetec.mydisney.OneIdService
import com.evtetec.mydisney.OneIdSessionRepository
import com.evtetec.mydisney.repository.OnboardingRepository
import com.evtetec.mydisney.repository.OneIdGuestRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.telx.dependencyinjection.CourierNode
import com.melrolio.fantasyservice.configuration.ConfigurationRepository
import com.melrolio.fantasyservice.configuration.ConfigurationService
import com.melrolio.fantasyservice.cuentoconfig.BlockedAgeBandsMapper
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigApi
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse
import com.melrolio.fantasyservice.espnbet.BetConfigApi
import com.melrolio.fantasyservice.espnbet.BetConfigStore
import com.melrolio.fantasyservice.espnbet.model.BetResponse
import com.solrotix.fantasy.application.privacy.FantasySwidUseCase
import com.solrotix.fantasy.lm.football.R
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import com.solrotix.watchsdk.ProviderLoginStatusRelay
import com.solrotix.watchsdk.WatchSdkService
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Locale
import java.util.concurrent.TimeUnit

@Module
class FantasyServiceModule {

    @Provides
    fun provideConfigurationService(repository: ConfigurationRepository) = ConfigurationService(repository)

    /**
     * run makes the wrapped configRepository the receiver, so data() and cachedData() below are
     * that repository's calls, while both string URLs come from app resources.
     */
    @Provides
    fun provideConfigurationRepository(
        cuentoBootstrapService: CuentoConfigRepository,
        stringHelper: StringHelper
    ): ConfigurationRepository =
        cuentoBootstrapService.configRepository.run {
            // The playlist and logo fields stay deferred streams mapped from data(), but
            // logoUploadsAnimatedGifsEnabled is read once from cachedData() now and is false when
            // nothing is cached, so a later config update does not change it here.
            ConfigurationRepository(
                baseUrlEspnApi = stringHelper.retrieve(R.string.base_url_sportscenter_api),
                videoPlaylistUrlEspnApi = data().flatMap { conf -> cuentoBootstrapService.getServiceUrl(conf) },
                logoUploadsApi = data().map { conf -> CuentoConstants.getAppLogoUrls(conf) },
                logoUploadsAnimatedGifsEnabled = cachedData()?.logoUploadsAnimatedGifsEnabled ?: false,
                widgetApi = stringHelper.retrieve(R.string.url_fantasy_matchup_widget),
            )
        }

    /**
     * Each age-verification input comes from its own call to fetchAgeVerificationConfig(): one is
     * mapped to the enabled flag, the other goes through a new BlockedAgeBandsMapper and into a
     * set, so duplicate bands collapse. The courier is the qualified ApplicationCourier binding.
     */
    @Provides
    fun provideAgeSignalsService(
        application: Application,
        fantasyGamesDebugSettingsRepository: FantasyGamesDebugSettingsRepository,
        cuentoBootstrapService: CuentoConfigRepository,
        @CourierNode("ApplicationCourier") courier: Courier,
    ) = AgeSignalsService(
        application,
        fantasyGamesDebugSettingsRepository,
        false,
        ageVerificationEnabled = cuentoBootstrapService.fetchAgeVerificationConfig().map { it.enabled },
        blockedAgeBands = cuentoBootstrapService.fetchAgeVerificationConfig().map { BlockedAgeBandsMapper()(it).toSet() },
        courier = courier,
    )

    /**
     * The personalization source joins a resource prefix, an underscore and the lowercased
     * default-locale language and country, so a prefix P with locale en_US gives P_en-us, and an
     * empty country gives P_fr- for fr.
     */
    @Provides
    fun provideMinorLoginFanClientDependencies(stringHelper: StringHelper): FanClientDependencies {
        val locale = Locale.getDefault()
        return FanClientDependencies(
            fanApiAppId = "90",
            deviceName = Build.MODEL,
            deviceType = "handset",
            personalizationSource =
                "${stringHelper.retrieve(R.string.fan_api_personalization_header_handset)}_" +
                    "${locale.language.lowercase()}-${locale.country.lowercase()}",
        )
    }

    /**
     * The host comes from the fan_api_url resource and the graph's shared OkHttpClient is passed
     * as the global client; the email service below is built on this client.
     */
    @Provides
    fun provideMinorLoginFanClient(
        stringHelper: StringHelper,
        minorLoginFanClientDependencies: FanClientDependencies,
        okHttpClient: OkHttpClient,
    ) = MinorLoginFanClient(
        host = stringHelper.retrieve(R.string.fan_api_url),
        globalOkHttpClient = okHttpClient,
        dependencies = minorLoginFanClientDependencies,
    )

    @Provides
    fun provideMinorLoginEmailService(
        minorLoginFanClient: MinorLoginFanClient,
    ) = MinorLoginEmailService(minorLoginFanClient = minorLoginFanClient)

    /**
     * The config is kept in its own PreferenceRepository under one key for the serialized config
     * and another for the app version, serialized by a Moshi adapter for CuentoConfigResponse.
     */
    @Provides
    fun provideCuentoConfigPreferenceHandler(
        application: Application,
        assetHelper: AssetHelper,
        @AppVersion
        appVersion: NestedInt,
    ): ConfigPreferenceHandler<CuentoConfigResponse> = ConfigPreferenceHandler(
        appVersion,
        "com.melrolio.fantasyservice.cuentoconfig.KEY_CONFIG",
        "com.melrolio.fantasyservice.cuentoconfig.KEY_CONFIG_APP_VERSION",
        PreferenceRepository(application, "com.melrolio.fantasyservice.cuentoconfig.CuentoConfigPreferenceRepository"),
        Moshi.Builder().build().adapter(CuentoConfigResponse::class.java),
        // Bundled fallback used when no config has been stored yet
        { assetHelper.resourceFile("cuentoConfigFallback.json") },
    )

    /**
     * Retrofit requires a base URL ending in a slash, so the version resource is appended to the
     * base and a slash added: a base of X/ and a version of v1 give X/v1/.
     */
    @Provides
    fun provideConfigApi(
        stringHelper: StringHelper
    ): CuentoConfigApi {
        return RetrofitClient.Builder()
            .scheduler(Schedulers.io())
            .baseUrl(stringHelper.retrieve(R.string.bootstrap_config_base) + stringHelper.retrieve(R.string.bootstrap_config_version) + "/")
            .addConverterFactory(MoshiConverterFactory.create())
            .debugLoggingLevel(HttpLoggingInterceptor.Level.BODY)
            .build()
            .create(CuentoConfigApi::class.java)
    }

    /**
     * The fetch lambda reads the file-name resource and calls config() each time it runs.
     */
    @Provides
    fun providesCuentoConfigRepository(
        preferenceHandler: ConfigPreferenceHandler<CuentoConfigResponse>,
        cuentoConfigApi: CuentoConfigApi,
        stringHelper: StringHelper
    ): ConfigRepository<CuentoConfigResponse> = ConfigRepository(
        preferenceHandler,
        fetchConfig = {
            cuentoConfigApi.config(stringHelper.retrieve(R.string.bootstrap_config_filename))
        },
    )

    @Provides
    fun provideCuentoBootstrapService(
        configRepository: ConfigRepository<CuentoConfigResponse>,
        stringHelper: StringHelper
    ): CuentoConfigRepository = CuentoConfigRepository(
        configRepository = configRepository,
        stringHelper = stringHelper
    )

    @Provides
    fun provideBetConfigApi(
        espnBetDependencies: EspnBetDependencies
    ): BetConfigApi {
        return RetrofitClient.Builder()
            .scheduler(Schedulers.io())
            .baseUrl(espnBetDependencies.espnBetApiConfiguration.espnBetConfigBaseUrl)
            .addConverterFactory(MoshiConverterFactory.create())
            .debugLoggingLevel(HttpLoggingInterceptor.Level.BODY)
            .build()
            .create(BetConfigApi::class.java)
    }

    /**
     * No preference handler is given, and the ten-minute ttlMillis converts to 600,000 ms.
     */
    @Provides
    fun providesEspnBetConfigRepository(
        betApi: BetConfigApi,
        espnBetDependencies: EspnBetDependencies
    ): ConfigRepository<BetResponse> = ConfigRepository(
        preferenceHandler = null,
        fetchConfig = {
            betApi.config(espnBetDependencies.espnBetApiConfiguration.espnBetConfigUrl)
        },
        ttlMillis = TimeUnit.MINUTES.toMillis(10)
    )

    @Provides
    fun provideEspnBetService(configRepository: ConfigRepository<BetResponse>): BetConfigStore = BetConfigStore(configRepository)

    /**
     * An unqualified String binding, so any request for a plain String in this graph gets "1" and
     * a second unqualified String provider would clash.
     */
    @Provides
    fun providePaywallApiVersion() = "1"

    @Provides
    fun provideOnboardingRepository(application: Application): OnboardingRepository {
        return OnboardingRepository(application)
    }

    @Provides
    fun provideFantasySwidUseCase(
        rootCourier: Courier,
        oneIdService: OneIdService
    ): FantasySwidUseCase {
        return FantasySwidUseCase(
            courier = rootCourier,
            oneIdService = oneIdService,
        )
    }

    @Provides
    fun provideOneIdSessionRepository(
        application: Application,
        rootCourier: Courier,
        oneIdInitializationData: OneIdInitializationData,
    ) = OneIdSessionRepository(application, rootCourier, oneIdInitializationData)

    @Provides
    fun provideOneIdGuestRepository(courier: Courier) = OneIdGuestRepository(courier)

    /**
     * Unscoped, so each injection site gets its own WatchSdkService, as with the relay below.
     */
    @Provides
    fun provideWatchSdk(): WatchSdkService = WatchSdkService()

    @Provides
    fun provideProviderLoginStatusRelay(): ProviderLoginStatusRelay = ProviderLoginStatusRelay()
}
