package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Mutation result.
 *
 * @property accepted true if the request was accepted.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceOperatingSystemResult(val accepted: Boolean)
