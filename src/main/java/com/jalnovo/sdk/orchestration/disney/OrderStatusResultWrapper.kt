/*
 * The outer object of the query response, holding the orderStatus result.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderStatusResultWrapper(val orderStatus: OrderStatusResult)
