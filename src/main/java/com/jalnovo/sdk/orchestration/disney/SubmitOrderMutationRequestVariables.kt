/*
 * Wraps a SubmitOrderInput under the key submitOrder, matching the mutation's $submitOrder
 * variable.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class SubmitOrderMutationRequestVariables(
    val submitOrder: SubmitOrderInput,
)
