/*
 * Declares the contract for querying airings and videos on demand from a GraphQL service.
 * configure supplies connection settings and feature flags, the update and set methods change the
 * context used by later requests, and the fetch methods report asynchronously through callbacks
 * instead of returning values. In the implementation below, configure has to run before any fetch,
 * because it builds the service those fetches use. The one suspend function adapts the callback
 * form of fetchSingleAiringById to coroutines by returning a Result.
 */
package com.solrotix.api.watch.graph

import com.solrotix.watchespn.sdk.Airing
import com.solrotix.watchespn.sdk.OutcomeCallbackWith
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Abstracts operations for interacting with the Watch GraphQL API.
 */
@Suppress("unused")
interface WatchGraphAPI {

    /**
     * Default arguments declared on an interface apply to every caller of it, because Kotlin does
     * not let overriding functions declare defaults of their own.
     */
    fun configure(
        serviceUrl: String,
        apiKey: String,
        deviceType: String,
        networkSortOrder: List<String>?,
        shieldApiKey: String,
        flagshipEnabled: Boolean = true,
        pbov7: Boolean = false,
        sfbAll: Boolean = false,
        sfbNonLinear: Boolean = false,
        deviceBrand: String? = null
    )

    fun updateEditionRegion(editionRegion: String)
    fun updateUserLanguage(userLanguage: String)

    fun setPackageId(packageId: String)
    fun fetchSingleAiringById(id: String, airingCallback: OutcomeCallbackWith<Airing>, allowNonPlayable: Boolean)

    fun fetchSingleAiringByAiring(airing: Airing, airingCallback: OutcomeCallbackWith<Airing>, allowNonPlayable: Boolean)

    /**
     * This will return the playable airing for a channel.
     */
    fun fetchSingleAiringByChannel(channel: String, airingCallback: OutcomeCallbackWith<Airing>, allowNonPlayable: Boolean = false)

    /**
     * A null id is accepted and goes into the query variables as it is.
     */
    fun getAiringsFromId(id: String?, airingsCallback: AiringsCallback, allowNonPlayable: Boolean = false)

    /**
     * This will return all relevant airings for the channel.
     */
    fun getAiringsFromChannel(channel: String, airingsCallback: AiringsCallback, allowNonPlayable: Boolean = false)
    fun getAiringsFromDeepLink(deepLink: String?, airingsCallback: AiringsCallback, allowNonPlayable: Boolean)

    /**
     * This will return all relevant airings for the deeplinks.
     */
    fun getAiringsFromDeepLinks(deepLinks: List<String?>, airingsCallback: AiringsCallback, allowNonPlayable: Boolean = false)

    fun getAiringsFromEventId(eventId: String?, airingsCallback: AiringsCallback, allowNonPlayable: Boolean)
    fun getVodFromId(videoId: String, vodCallback: VODCallback)
    fun getVodFromDeepLink(deepLink: String?, vodCallback: VODCallback)

    /**
     * returns the Shield Api Key
     */
    fun getShieldApiKey(): String

    /**
     * Suspending wrapper around the callback based [fetchSingleAiringById].
     */
    suspend fun fetchSingleAiringById(id: String, allowNonPlayable: Boolean): Result<Airing> =
        suspendCancellableCoroutine { continuation ->
            fetchSingleAiringById(id, object : OutcomeCallbackWith<Airing> {
                // OutcomeCallbackWith passes no error detail on failure, so every failure becomes
                // the same generic exception, wrapped in the Result rather than thrown.
                override fun onFailure() {
                    continuation.resume(Result.failure(Exception("Unknown Error")))
                }

                // A continuation throws if it is resumed twice, so this relies on the wrapped call
                // reporting exactly one outcome.
                override fun onSuccess(result: Airing) {
                    continuation.resume(Result.success(result))
                }
            }, allowNonPlayable)
        }

}
