/*
 * Data class with a required profile name plus optional attributes and metadata of caller-chosen
 * types.
 */
package com.jalnovo.sdk.internal.account

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreateProfile<T, U>(
    val profileName: String,
    val attributes: T?,
    val metadata: U?
)
