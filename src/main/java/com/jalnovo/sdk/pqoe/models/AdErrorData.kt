package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

/**
 * Stores ad error data.
 */
@JsonClass(generateAdapter = true)
data class AdErrorData(
        val errorMessage: String,
        val errorName: QoePlaybackError
)
