/*
 * Opt-out string values where each missing JSON field becomes an empty string, and
 * additionalString is read from addtlString.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultOptOutValues(val tcString: String = "",
                   @Json(name = "addtlString") val additionalString: String = "",
                   val groups: String = "",
                   val usPrivacy: String = ""
)
