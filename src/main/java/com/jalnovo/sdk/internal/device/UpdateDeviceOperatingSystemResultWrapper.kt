package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Mutation result wrapper.
 *
 * @property updateDeviceOperatingSystem device operating system mutation result.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceOperatingSystemResultWrapper(
        val updateDeviceOperatingSystem: UpdateDeviceOperatingSystemResult
)
