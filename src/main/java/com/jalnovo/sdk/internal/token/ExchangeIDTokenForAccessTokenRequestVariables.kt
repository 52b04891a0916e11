/*
 * Holds the variables object whose single input field feeds the mutation's $input argument.
 */
package com.jalnovo.sdk.internal.token

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class ExchangeIDTokenForAccessTokenRequestVariables(
    val input: ExchangeIDTokenForAccessTokenInput
)
