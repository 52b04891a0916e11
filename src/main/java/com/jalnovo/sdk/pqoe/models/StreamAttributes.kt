/*
 * Holds a stream's attributes for Moshi-generated JSON conversion; adPartner is the only field
 * allowed to be null.
 */
package com.jalnovo.sdk.pqoe.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamAttributes(
    val adPartner: String?,
    val audioSegmentTypes: List<String>,
    val drms: List<String>,
    val encryptionType: String,
    val videoRanges: List<String>,
    val videoSegmentTypes: List<String>
)
