/*
 * Public, unlike its siblings; every field defaults to null, so an absent JSON key leaves its
 * field null.
 */
package com.solrotix.watchespn.sdk.concurrencymonitor.adobecm.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionStream(
    val terminationCode: String? = null,
    val channel: String? = null,
    val startedAt: String? = null,
    val deviceName: String? = null,
    val applicationName: String? = null
)
