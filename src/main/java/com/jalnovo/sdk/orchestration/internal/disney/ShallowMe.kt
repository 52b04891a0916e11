/*
 * Holds the required account object, which nests the active profile and its rating.
 */
package com.jalnovo.sdk.orchestration.internal.disney

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShallowMe(
    val account: ShallowAccount
)
