/*
 * Moshi-mapped error body: error defaults to empty and error_description to null when absent.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class TokenExchangeErrorResponse @JvmOverloads constructor(
    val error: String = "",
    val error_description: String? = null
)
