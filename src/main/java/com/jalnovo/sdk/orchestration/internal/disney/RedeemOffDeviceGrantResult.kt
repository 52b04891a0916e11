/*
 * Holds the required accepted flag, which Moshi reads and writes under the JSON key accepted.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RedeemOffDeviceGrantResult(
    val accepted: Boolean
)
