/*
 * Carries the device grant sent as input to the logout mutation.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LogoutAccountDeviceInput(val deviceGrant: String) {
}
