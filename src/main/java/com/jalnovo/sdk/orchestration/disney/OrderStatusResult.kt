/*
 * Holds one required status, which OrderStatusResultJsonAdapter reads and writes as JSON.
 */
package com.jalnovo.sdk.orchestration.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class OrderStatusResult(val status: OrderStatus)
