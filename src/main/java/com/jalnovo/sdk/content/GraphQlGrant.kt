package com.jalnovo.sdk.content

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.device.DeviceGrant
import com.squareup.moshi.JsonClass

/**
 * The grants a GraphQL response hands the SDK; [device] is the device's grant, which the SDK
 * stores.
 */
@Keep
@JsonClass(generateAdapter = true)
data class GraphQlGrant(
    val device: DeviceGrant?
)
