/*
 * Holds one Int, maxSize, which defaults to 100 when JSON omits it.
 */
package com.jalnovo.sdk.internal.configuration

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnacknowledgedEventBufferParameters(
    val maxSize: Int = 100
)
