/*
 * Socket authentication payload with an access token plus application and device descriptors. All
 * three are required and cannot be null.
 */
package com.jalnovo.sdk.sockets

import androidx.annotation.Keep
import com.jalnovo.sdk.internal.telemetry.dust.BaseDustClientData
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class AuthData(
    val accessToken: String,
    val application: BaseDustClientData.Application,
    val device: BaseDustClientData.WebSocketDustDevice
)
