/*
 * Wraps one required duration string; it cannot be null.
 */
package com.jalnovo.sdk.subscriber

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
public data class Trial(
    public val duration: String
)
