/*
 * Wires the web-app config stack. A Retrofit API points at the configured base URL, and a
 * preference handler stores config JSON under the service's keys, tied to the app version. A
 * repository combines the two, and the service sits on top. Each provider is application-scoped,
 * so its result is shared across its users.
 */
package com.evtetec.webapp.service.injection

import com.evtetec.dependencyinjection.ApplicationScope
import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.libconfigservice.repository.ConfigRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.webapp.service.api.WebAppApi
import com.evtetec.webapp.service.api.config.model.WebAppConfig
import com.evtetec.webapp.service.config.WebAppConfigService
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.reactivex.schedulers.Schedulers

import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.converter.moshi.MoshiConverterFactory

class WebAppServiceModule {

    @ApplicationScope
    fun providesWebAppConfigRepository(
        dependencies: WebAppServiceDependencies,
        preferenceHandler: ConfigPreferenceHandler<WebAppConfig>,
        webAppApi: WebAppApi
    ): ConfigRepository<WebAppConfig> {
        return ConfigRepository(preferenceHandler, {
            // The repository calls this lambda for each fetch, which sends the configured suffix
            // as the request path argument.
            webAppApi.config(dependencies.webAppApiConfiguration.webAppConfigUrlSuffix)
        })
    }

    @ApplicationScope
    fun provideWebAppApi(
        dependencies: WebAppServiceDependencies
    ): WebAppApi = RetrofitClient.Builder()
        .baseUrl(dependencies.webAppApiConfiguration.webAppConfigBaseUrl)
        .scheduler(Schedulers.io())
        .addConverterFactory(MoshiConverterFactory.create())
        .debugLoggingLevel(HttpLoggingInterceptor.Level.BODY)
        .build()
        .create(WebAppApi::class.java)

    @ApplicationScope
    fun provideWebAppConfigPreferenceHandler(
        dependencies: WebAppServiceDependencies
    ): ConfigPreferenceHandler<WebAppConfig> {
        return ConfigPreferenceHandler(
            dependencies.appVersion,
            WebAppConfigService.KEY_CONFIG,
            WebAppConfigService.KEY_CONFIG_APP_VERSION,
            PreferenceRepository(
                dependencies.application,
                WebAppConfigService.SHARED_PREFERENCES_FILE
            ),
            Moshi.Builder()
                .build()
                .adapter(
                    WebAppConfig::class.java,
                    Util.NO_ANNOTATIONS
                ),
            dependencies.webAppFallbackFileJsonProvider
        )
    }

    @ApplicationScope
    fun provideWebAppConfigService(
        configRepository: ConfigRepository<WebAppConfig>
    ): WebAppConfigService {
        // Uses the default system clock for the refresh interval checks.
        return WebAppConfigService(configRepository)
    }
}
