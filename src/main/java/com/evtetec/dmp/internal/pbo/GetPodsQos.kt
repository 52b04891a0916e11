package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Defines extra quality-of-service attributes from a getPods(...) call.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class GetPodsQos @JvmOverloads constructor(
    val responseCode: Int = 0,
    val errorMessage: String? = null
)
