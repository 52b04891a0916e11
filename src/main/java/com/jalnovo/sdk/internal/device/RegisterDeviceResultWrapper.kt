/*
 * Wraps one RegisterDeviceResult, read and written under the key "registerDevice".
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class RegisterDeviceResultWrapper(
    val registerDevice: RegisterDeviceResult
)
