/*
 * Wraps the device input under the registerDevice key that the mutation's variable expects.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
internal data class RegisterDeviceMutationRequestVariables(val registerDevice: RegisterDeviceInput)
