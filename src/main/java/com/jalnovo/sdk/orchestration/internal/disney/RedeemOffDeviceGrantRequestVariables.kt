package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * VARIABLES: Configurable variables passed to [RedeemOffDeviceGrantRequest.query]
 *
 * @param input INPUT: variables.input of type [RedeemOffDeviceGrantInput]
 */

@JsonClass(generateAdapter = true)
@Keep
internal data class RedeemOffDeviceGrantRequestVariables(
    val input: RedeemOffDeviceGrantInput
)
