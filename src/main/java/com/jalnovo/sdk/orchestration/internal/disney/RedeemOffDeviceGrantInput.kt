package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * INPUT: variables.input of type [RedeemOffDeviceGrantInput]
 *
 * @param offDeviceGrant The off device grant
 * @param refreshToken The refresh token
 * @param actionGrant An optional action grant
 * @param offDeviceRedemptionFlow Indicates whether the flow begins with registration or login
 */

@JsonClass(generateAdapter = true)
@Keep
internal data class RedeemOffDeviceGrantInput(
    val offDeviceGrant: String,
    val refreshToken: String,
    val actionGrant: String?,
    val offDeviceRedemptionFlow: OffDeviceRedemptionFlow?
)
