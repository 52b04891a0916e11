/*
 * Moshi-readable settings: minimumBatchSize defaults to 10, and featureId is null when absent.
 */
package com.jalnovo.sdk.configuration.media

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep @JsonClass(generateAdapter = true)
data class PlaybackSnapshotEventConfiguration(
        val minimumBatchSize: Int = 10,
        val featureId: String? = null
)
