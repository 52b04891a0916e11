/*
 * Keeps a config response in memory for ttlMillis, fetches it through fetchConfig and, when a
 * preference handler is given, saves each emitted response and falls back to its stored copy. A
 * call to data() or refreshAndCache() runs config(): configSource returns a still-valid cached
 * value or joins or starts a fetch, saveAndEmit persists the value and passes it on, and any error
 * goes to recoverFromError. The three private vars are the shared state. fetchAndCache and the
 * error path read and write them.
 */
package com.evtetec.libconfigservice.repository

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyLogs
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler
import com.evtetec.log.DevLog
import io.reactivex.Completable
import io.reactivex.Single

@Suppress("TooManyFunctions")
class ConfigRepository<Response>(
    private val preferenceHandler: ConfigPreferenceHandler<Response>?,
    private val fetchConfig: () -> Single<Response>,
    private val ttlMillis: Long = Long.MAX_VALUE,
    private val currentTimeMillis: () -> Long = { System.currentTimeMillis() },
) {
    private var cachedConfig: Response? = null
    // Starts at 0, so before the first fetch the elapsed time is the full clock value. With the
    // default ttl of Long.MAX_VALUE a cached value never expires.
    private var lastFetchTimeMillis: Long = 0L
    private var inFlightRequest: Single<Response>? = null
    private fun recoverFromError(error: Throwable): Single<Response> {
        AuthDisneyLogs.logError(
            error,
            "Error retrieving config: ",
            DevLog.error
        )
        val cachedResponse = getValidCachedConfig()
        if (cachedResponse != null) return Single.just(cachedResponse)
        // With no preference handler, the original error is emitted again.
        return preferenceHandler?.storedConfig ?: Single.error(error)
    }

    private fun configSource(invalidateCache: Boolean = false): Single<Response> {
        if (invalidateCache) {
            cachedConfig = null
            inFlightRequest = null
            lastFetchTimeMillis = 0L
        }
        val cachedResponse = getValidCachedConfig()
        if (cachedResponse != null) return Single.just(cachedResponse)
        return fetchAndCache()
    }

    private fun saveAndEmit(response: Response): Single<Response> =
        preferenceHandler?.save(response)?.toSingleDefault(response) ?: Single.just(response)

    private fun config(invalidateCache: Boolean = false): Single<Response> =
        configSource(invalidateCache)
            .flatMap { saveAndEmit(it) }
            .onErrorResumeNext { error -> recoverFromError(error) }

    // Concurrent callers share the same cached request until it completes.
    private fun fetchAndCache(): Single<Response> {
        inFlightRequest?.let { return it }
        val request = fetchConfig()
            .doOnSuccess(::storeFetchedConfig)
            .doOnError(::clearCachedOnError)
            .doFinally { inFlightRequest = null }
            .cache()
        inFlightRequest = request
        return request
    }

    private fun storeFetchedConfig(response: Response) {
        cachedConfig = response
        lastFetchTimeMillis = currentTimeMillis()
    }

    private fun clearCachedOnError(error: Throwable) {
        // lastFetchTimeMillis is left unchanged, but the null value makes getValidCachedConfig
        // return null anyway.
        cachedConfig = null
    }

    private fun getValidCachedConfig(): Response? {
        val elapsed = currentTimeMillis() - lastFetchTimeMillis
        // With ttl 60000 and a fetch at 1000, a call at 50000 gives elapsed 49000 and returns the
        // cache. A call at 61000 gives elapsed 60000, which is not below the ttl, so it returns
        // null.
        return if (elapsed < ttlMillis) cachedConfig else null
    }

    fun data(): Single<Response> {
        return config()
    }

    fun dataFromSharedPref(): Single<Response> {
        preferenceHandler?.let { return it.storedConfig }
        return Single.error(IllegalStateException("No preference handler configured"))
    }

    // Returns the last value even when its ttl has passed.
    fun cachedData(): Response? = cachedConfig

    fun refreshAndCache(): Completable =
        config(invalidateCache = true)
            .ignoreElement()
            .onErrorComplete()

}
