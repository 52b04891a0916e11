/*
 * Groups a named envelope category's buffer limits with persistence and validation flags,
 * defaulting everything when JSON omits it.
 */
package com.jalnovo.sdk.configuration.eventedge

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnvelopeCategoryConfiguration(
    val name: String = "noName",
    val bufferConfiguration: EnvelopeBufferConfiguration = EnvelopeBufferConfiguration(),
    val canPersist: Boolean = false,
    val validationEnabled: Boolean = false
)
