package com.jalnovo.sdk.internal.eventedge.configuration.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.squareup.moshi.JsonClass

/**
 * @property [categories] the map of category keys to their [EnvelopeCategoryConfiguration]
 * @property [bufferDefaults] the default values for all buffers
 *
 * @see EnvelopeConfigurationJsonAdapter
 */
@JsonClass(generateAdapter = true)
data class EnvelopeConfiguration(
    val categories: Map<String, EnvelopeCategoryConfiguration>? = null,
    val bufferDefaults: EnvelopeBufferConfiguration = EnvelopeBufferConfiguration(),
    val outboundEnabled: Boolean = false,
    val validationAllowed: Boolean = false
) {
    /**
     * This list is built once from categories at construction and is transient, so serialization
     * skips it and later changes to categories are not reflected.
     */
    @Transient
    var combinedEnvelopes: List<EnvelopeCategoryConfiguration> = categories?.values
        ?.toMutableList()
        ?: ArrayList()
}
