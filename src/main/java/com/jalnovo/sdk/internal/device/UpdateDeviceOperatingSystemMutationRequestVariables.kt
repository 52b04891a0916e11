package com.jalnovo.sdk.internal.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Mutation variables to [UpdateDeviceOperatingSystemMutationRequest].
 *
 * @property updateDeviceOperatingSystem input for the device os mutation.
 */
@Keep
@JsonClass(generateAdapter = true)
internal data class UpdateDeviceOperatingSystemMutationRequestVariables(
        val updateDeviceOperatingSystem: UpdateDeviceOperatingSystemInput
)
