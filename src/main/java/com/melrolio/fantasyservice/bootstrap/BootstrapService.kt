/*
 * Loads a bootstrap configuration from a remote endpoint, stores each of its fields in a local
 * preference repository, and exposes single settings as Rx streams. The Single built at
 * construction is cached, so the first subscriber starts the network call and later subscribers
 * share its result. Each accessor maps one field from whichever cached Single is current when it
 * is called. If the fetch fails, the accessor sends an ErrorEvent through the courier and falls
 * back to the repository's stored value. refreshBootstrap fetches again and swaps the cache only
 * when that fetch succeeds.
 */
package com.melrolio.fantasyservice.bootstrap

import com.evtetec.courier.Courier
import com.evtetec.log.DevLog
import com.evtetec.telx.event.ErrorEvent
import com.melrolio.fantasyservice.bootstrap.model.BootstrapResponse
import com.melrolio.fantasyservice.configuration.ConfigurationClient
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl

class BootstrapService(
        private val localRepository: BootstrapPreferenceRepository,
        retrofitService: ConfigurationClient,
        bootstrapUrlBase: String,
        private val courier: Courier) {

    /**
     * toHttpUrl throws on a malformed base URL, so a bad bootstrapUrlBase makes construction
     * itself fail.
     */
    private val bootstrapApi: BootstrapRetrofitApi = retrofitService
        .createRetrofit(bootstrapUrlBase.toHttpUrl())
        .create(BootstrapRetrofitApi::class.java)

    // Fetched once and replayed to every subscriber until refreshBootstrap() replaces it.
    private var cachedBootstrap = fetchBootstrapAndSaveLocalRepo()
        .cache()

    /**
     * Completes empty when the response has no clientId; the stored value is used only when the
     * fetch fails.
     */
    fun clientId(): Maybe<String> =
        fetchBootstrap(BootstrapResponse::clientId, localRepository::clientId)

    fun brazeEnabled(): Single<Boolean> =
        fetchBootstrapBoolean(BootstrapResponse::brazeEnabled, localRepository::brazeEnabled)

    fun kochavaEnabled(): Single<Boolean> =
        fetchBootstrapBoolean(BootstrapResponse::kochavaEnabled, localRepository::kochavaEnabled)

    fun newRelicEnabled(): Single<Boolean> =
        fetchBootstrapBoolean(BootstrapResponse::newRelicEnabled, localRepository::newRelicEnabled)

    fun networkTrackingEnabled(): Single<Boolean> =
        fetchBootstrapBoolean(BootstrapResponse::networkTrackingEnabled, localRepository::networkTrackingEnabled)

    fun cssOverrideUrl(): Maybe<String> =
        fetchBootstrap(BootstrapResponse::cssUrl, localRepository::cssOverrideUrl)

    /**
     * retry(1L) allows at most two attempts. The response is emitted only after every save
     * completes, so a failed save also fails this Single.
     */
    private fun fetchBootstrapAndSaveLocalRepo(): Single<BootstrapResponse> =
        bootstrapApi.getBootstrap()
                .retry(1L)
                .flatMap { bootstrapResponse -> saveBootstrapResponse(bootstrapResponse).toSingle { bootstrapResponse } }

    /**
     * All writes are subscribed together; the result completes when all of them have completed and
     * errors on the first write that errors.
     */
    private fun saveBootstrapResponse(bootstrapResponse: BootstrapResponse): Completable =
        Completable.merge(listOf(
            localRepository.setUseBraze(bootstrapResponse.brazeEnabled),
            localRepository.setUseNetworkTracking(bootstrapResponse.networkTrackingEnabled),
            localRepository.setUseKochava(bootstrapResponse.kochavaEnabled),
            localRepository.setCssOverrideUrl(bootstrapResponse.cssUrl),
            localRepository.setClientId(bootstrapResponse.clientId),
            localRepository.setUseNewRelic(bootstrapResponse.newRelicEnabled),
            localRepository.setVideoApiUrl(bootstrapResponse.videoApiUrl),
            localRepository.setGoogleAdUnitId(bootstrapResponse.googleAdUnitId),
            localRepository.setRating(bootstrapResponse.rating)
        )).doOnComplete { DevLog.debug.invoke("BootstrapResponse: $this") }

    // On failure the error is reported and the locally stored value is used instead.
    private fun <T: Any?> fetchBootstrap(mappingFunction: (BootstrapResponse) -> T?, onErrorValue: () -> Maybe<T>): Maybe<T> =
        cachedBootstrap.flatMapMaybe { bootstrap -> mappingFunction(bootstrap).let { value ->
            if (value != null) Maybe.just(value) else Maybe.empty() }
        }.onErrorResumeNext { error: Throwable ->
            courier.send(ErrorEvent("Error when retrieving Bootstrap.json file.", error))
            // Because cache() also replays errors, a failed first fetch sends every accessor here
            // until a refresh succeeds.
            onErrorValue()
        }

    // A missing flag counts as false; on failure the locally stored value is used.
    private fun fetchBootstrapBoolean(mappingFunction: (BootstrapResponse) -> Boolean?, onErrorValue: () -> Single<Boolean>): Single<Boolean> =
        cachedBootstrap.flatMap { bootstrap -> Single.just(mappingFunction(bootstrap) == true)
        }.onErrorResumeNext { error: Throwable ->
            courier.send(ErrorEvent("Error when retrieving Bootstrap.json file.", error))
            // A successful response with a null flag never reaches this fallback; it yields false
            // instead.
            onErrorValue()
        }

    /**
     * Streams obtained before this call keep the old cached Single; only later accessor calls see
     * the new one.
     */
    fun refreshBootstrap(): Completable =
        fetchBootstrapAndSaveLocalRepo()
            .doOnSuccess { bs ->
                DevLog.debug.invoke("Bootstrap has been refreshed successfully, saving and caching it.")
                // On failure this assignment is skipped, so the previous cache, even a failed one,
                // stays in place.
                cachedBootstrap = Single.just(bs).cache()
            }.ignoreElement()
}
