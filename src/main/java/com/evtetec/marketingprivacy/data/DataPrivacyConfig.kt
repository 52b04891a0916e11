/*
 * Privacy configuration whose missing JSON fields default to no regulations and default opt-out
 * values.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataPrivacyConfig(val regulations: List<Regulation> = emptyList(),
                             val defaultOptOutValues: DefaultOptOutValues = DefaultOptOutValues()
)
