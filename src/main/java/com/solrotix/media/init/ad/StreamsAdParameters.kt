/*
 * Groups the swid with consent strings and an opt-out value, compared by value as a data class.
 */
package com.solrotix.media.init.ad

data class StreamsAdParameters(
    val swid: String,
    val tcString: String?,
    val additionalConsent: String?,
    val privacyOptOut: String?
)
