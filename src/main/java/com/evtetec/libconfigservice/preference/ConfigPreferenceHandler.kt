/*
 * Stores a config object as JSON in preferences, together with the app version that wrote it.
 * storedConfig returns the stored JSON only when the saved version matches the current one.
 * Otherwise it falls back to the provider's JSON, which is saved first, or to an empty JSON
 * object, and then parses the result with Moshi.
 */
package com.evtetec.libconfigservice.preference

import com.evtetec.helper.app.PreferenceRepository
import com.evtetec.model.core.NestedInt
import com.squareup.moshi.JsonAdapter
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

private const val EMPTY_JSON = "{}"

class ConfigPreferenceHandler<T> constructor(
        private val appVersion: NestedInt,
        private val configKey: String,
        private val appVersionKey: String,
        private val preferenceRepository: PreferenceRepository,
        private val moshiAdapter: JsonAdapter<T>,
        private val fallbackProvider: () -> String?
) {

    // Saves the fallback config when one is provided, otherwise yields an empty JSON object
    private val fallbackJson: Single<String> by lazy {
        // The lazy caches the Single, not its result, so the provider call and the save run again
        // on each subscription that reaches the fallback.
        Maybe.create<String> {
            val fallback = fallbackProvider()
            if (fallback != null) {
                it.onSuccess(fallback)
            } else {
                it.onComplete()
            }
        }
                .flatMap {
                    // toSingleDefault passes the fallback JSON downstream once both writes
                    // complete.
                    save(it)
                            .toSingleDefault(it)
                            .toMaybe()
                }
                .switchIfEmpty(Single.just(EMPTY_JSON))
    }

    /**
     * If either key is missing, or the saved version differs from appVersion.toString(), the
     * fallback JSON is used instead.
     */
    val storedConfig get() =
            preferenceRepository.read(appVersionKey, null)
                    .flatMap {
                        when (it) {
                            appVersion.toString() -> preferenceRepository.read(configKey, null)
                            else -> Maybe.empty()
                        }
                    }
                    .switchIfEmpty(fallbackJson)
                    .map { moshiAdapter.fromJson(it)!! }

    fun save(response: T): Completable {
        val json = moshiAdapter.toJson(response)
        return save(json)
    }

    /**
     * andThen subscribes to the version write only after the config write completes, so an error
     * in the config write stops the version write.
     */
    private fun save(json: String): Completable {
        return preferenceRepository.write(configKey, json)
                .andThen(preferenceRepository.write(appVersionKey, appVersion.toString()))
    }

}
