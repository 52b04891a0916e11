/*
 * Fetches the Widevine capability from the edge "drm"/"widevineCapability" endpoint and keeps it
 * for later calls. get reads the cache, then takes the mutex and checks again, so callers that
 * wait on the lock use the first caller's result rather than sending a second request. prefetch
 * runs the same path on the IO dispatcher with no override token. Each request posts generated key
 * data as an octet-stream body and parses the UTF-8 reply as a CapabilityResponse.
 */
package com.evtetec.dmp.media3.sdk

import com.evtetec.dmp.internal.sdk.requestPreparers
import com.jalvivik.core.networking.converters.moshi.MoshiConverter
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.SdkRequest
import com.jalnovo.sdk.edge.request.data.BinaryRequestBody
import com.jalnovo.sdk.internal.media.drm.DrmRequestGenerator
import com.jalnovo.sdk.internal.networking.converters.moshi.DefaultMoshiBuilderFactory
import com.jalnovo.sdk.media.drm.Capability
import com.jalnovo.sdk.media.drm.CapabilityResponse
import com.squareup.moshi.Moshi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat

class CapabilityProvider(
    private val edgeSdk: EdgeSdk,
    private val drmRequestGenerator: DrmRequestGenerator = DrmRequestGenerator(),
) {
    private val mutex = Mutex()

    /**
     * Read outside the mutex by get's fast path, so a value written under the lock must be visible
     * to other threads.
     */
    @Volatile
    private var cached: Capability? = null

    private suspend fun widevineCapability(overrideAccessToken: String?): Capability? {
        // With no endpoint configured the result is uhd, and get caches it as if it had been
        // fetched.
        val endpoint = edgeSdk.endpointProvider.getEndpoint("drm", "widevineCapability") ?: return Capability.uhd
        val req =
            SdkRequest(
                endpoint,
                emptyList(),
                requestPreparers = edgeSdk.middlewareFactory.requestPreparers(overrideAccessToken),
                responseHandlers = edgeSdk.middlewareFactory.defaultResponseHandlers(),
                body =
                    BinaryRequestBody(
                        contentType = "application/octet-stream",
                        binaryContent = drmRequestGenerator.generateKeyData(widevineCapabilityDrmData),
                    ),
            )
        // Any failure while executing, reading or parsing is logged, and null is returned.
        return runCatching {
            edgeSdk
                .executeRequest(req)
                .getOrThrow()
                .responseData
                ?.readUtf8()
                .let { moshiConverter.deserialize<CapabilityResponse>(it, CapabilityResponse::class.java).capability }
        }.onFailure {
            logcat(LogPriority.ERROR) { it.stackTraceToString() }
        }.getOrNull()
    }

    suspend fun get(overrideAccessToken: String?): Capability {
        cached?.let { return it }
        mutex.withLock {
            // Checked again under the lock because another caller may have filled the cache while
            // this one waited.
            cached?.let { return it }
            // The also block stores null on failure, so a failed fetch is not remembered: this
            // call returns none and the next call tries again.
            return widevineCapability(overrideAccessToken).also { cached = it } ?: Capability.none
        }
    }

    suspend fun prefetch() {
        // Runs get on the IO dispatcher with no override token, so the cache is filled before a
        // caller needs it.
        withContext(Dispatchers.IO) { get(null) }
    }

    companion object {
        private const val widevineCapabilityDrmData =
            "AAAAMnBzc2gAAAAA7e+LqXnWSs6jyCfc1R0h7QAAABISEN3gUIjsr08Gv8rLemHmZF4="

        private val moshi: Moshi by lazy {
            val builder: Moshi.Builder = DefaultMoshiBuilderFactory.newBuilderInstance()
            builder.build()
        }
        private val moshiConverter: MoshiConverter by lazy { MoshiConverter(moshi) }
    }
}
