/*
 * Moshi-serialized input carrying a single isTest flag.
 */
package com.jalnovo.sdk.internal.graphql

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class MetadataInput(
    val isTest: Boolean,
)
