/*
 * Holds the required active profile that the JSON nests inside an account object.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShallowAccount(
    val activeProfile: ShallowProfile
)
