/*
 * Immutable value of three strings and a string list, kept from code shrinking by @Keep.
 */
package com.jalnovo.sdk.useractivity.internal

import androidx.annotation.Keep

@Keep
data class ClientData(
    val rewardToken: String,
    val rewardedContentId: String,
    val action: String,
    val recommendedContentIds: List<String>
)
