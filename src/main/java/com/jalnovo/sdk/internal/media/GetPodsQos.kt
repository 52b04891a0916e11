package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * The quality-of-service details of the getPods call that fetched the ad pods: its response code
 * and error message, if any.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class GetPodsQos @JvmOverloads constructor(
    val responseCode: Int = 0,
    val errorMessage: String? = null
)
