/*
 * Holds the orderGuid string returned by the submitOrder mutation.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SubmitOrderResult(
    val orderGuid: String,

)
