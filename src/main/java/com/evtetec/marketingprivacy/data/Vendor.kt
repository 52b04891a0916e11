/*
 * Holds a vendor's id and type, both required strings.
 */
package com.evtetec.marketingprivacy.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Vendor(
    val id: String,
    val type: String
)
