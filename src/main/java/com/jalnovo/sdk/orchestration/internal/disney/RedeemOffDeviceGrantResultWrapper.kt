/*
 * Wraps a RedeemOffDeviceGrantResult that the JSON nests under the required key
 * redeemOffDeviceGrant.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RedeemOffDeviceGrantResultWrapper(
    val redeemOffDeviceGrant: RedeemOffDeviceGrantResult
)
