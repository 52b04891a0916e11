/*
 * Holds one order line, identified only by a required sku string.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class SubmitOrderLineItemInput(
    public val sku: String,
)
