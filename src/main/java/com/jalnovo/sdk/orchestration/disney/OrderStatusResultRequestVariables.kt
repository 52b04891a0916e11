/*
 * Variables for the orderStatus query, carrying the order's orderGuid.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderStatusResultRequestVariables(val orderGuid: String)
