/*
 * Wraps the input under the key the mutation declares as $input.
 */
package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class LogoutAccountDeviceVariables(
    val input: LogoutAccountDeviceInput
)
