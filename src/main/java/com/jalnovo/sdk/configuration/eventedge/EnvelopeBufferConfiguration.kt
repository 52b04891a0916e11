/*
 * Holds batching, queue and retry settings for an envelope buffer; every property has a default,
 * so a JSON object missing keys still builds. The nullable byte limits fall back to 1,000,000
 * through the final getters.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvelopeBufferConfiguration(
    val batchLimit: Int = 20,
    val dispatchIntervalDefault: Int = 30,
    val maximumBatchBytes: Int? = null,
    val minimumBatchSize: Int = 1,
    val queueLimit: Int? = null,
    val retryPolicy: InfiniteRetryPolicy = InfiniteRetryPolicy(),
    val staleBatchLimit: Int = 1,
    val staleMaximumBatchBytes: Int? = null
) {
    val finalMaximumBatchBytes: Int
        get() {
            return maximumBatchBytes ?: 1_000_000
        }

    val finalStaleMaximumBatchBytes: Int
        get() {
            return staleMaximumBatchBytes ?: 1_000_000
        }

    companion object
}
