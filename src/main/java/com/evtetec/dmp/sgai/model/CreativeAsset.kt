/*
 * Holds one creative asset; all four fields are non-null, so its adapter rejects absent or null
 * values.
 */
package com.evtetec.dmp.sgai.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreativeAsset(
    @Json(name = "sub-class")
    val subClass: String,

    @Json(name = "ripcut-key")
    val ripcutKey: String,

    @Json(name = "height")
    val height: Int,

    @Json(name = "width")
    val width: Int
)
