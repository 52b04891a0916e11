/*
 * Holds the submitOrder field selected by the mutation, containing its SubmitOrderResult.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SubmitOrderResultWrapper(
    val submitOrder: SubmitOrderResult,
)
