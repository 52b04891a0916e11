/*
 * Stores the web app configuration as JSON in shared preferences, tagged with the app version that
 * wrote it. A read returns the stored config only when that tag matches the current version.
 * Otherwise the provider's fallback JSON is saved and used, or an empty object is used when the
 * provider gives null. Moshi parses the chosen JSON into WebAppConfig.
 */
package com.evtetec.webapp.service.config

import android.app.Application

import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.model.core.NestedInt
import com.evtetec.webapp.service.api.config.model.WebApp
import com.evtetec.webapp.service.api.config.model.WebAppConfig
import com.squareup.moshi.Moshi

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal class WebAppConfigPreferenceRepository(
    application: Application,
    private val preferenceRepository: PreferenceRepository =
        PreferenceRepository(application, SHARED_PREFERENCES_FILE),
    private val appVersion: NestedInt,
    private val fallbackFileJsonProvider: () -> String?
) {

    /**
     * Built lazily on first use and reused for both writing and parsing.
     */
    private val webAppConfigAdapter by lazy {
        Moshi.Builder().build().adapter(WebAppConfig::class.java)
    }

    fun save(webAppConfig: WebAppConfig): Completable =
        webAppConfigAdapter.toJson(webAppConfig).let(::save)

    fun webApps(): Single<List<WebApp>> = getStoredConfig().map { it.webApps }

    /**
     * Saving the fallback stamps it with the current version, so later reads take the stored copy
     * instead of asking the provider again.
     */
    private fun fallbackJson(): Single<String> = Maybe.create<String> { emitter ->
        fallbackFileJsonProvider()?.let { json ->
            emitter.onSuccess(json)
        } ?: emitter.onComplete()
    }.flatMap { save(it).toSingleDefault(it).toMaybe() }
        .switchIfEmpty(Single.just(EMPTY_JSON))

    /**
     * The config is written before the version, so a version tag is only stored after its config
     * write completes.
     */
    private fun save(json: String): Completable = preferenceRepository.write(KEY_CONFIG, json)
        .andThen(preferenceRepository.write(KEY_CONFIG_APP_VERSION, appVersion.toString()))

    /**
     * A missing version and one that differs from appVersion.toString() both end empty and fall
     * through to fallbackJson.
     */
    private fun getStoredConfig(): Single<WebAppConfig> = preferenceRepository
        .read(KEY_CONFIG_APP_VERSION, null)
        .flatMap { version: String ->
            if (version == appVersion.toString()) preferenceRepository.read(KEY_CONFIG, null)
            else Maybe.empty<String>() // Empty
        }
        .switchIfEmpty(fallbackJson())
        .map(webAppConfigAdapter::fromJson)
}
