/*
 * Holds an avail's id, version and rights_hash, defaulting to "", -1 and "" when absent.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Avail(
    val id: String = "",
    val version: Int = -1,
    @Json(name = "rights_hash") val rightsHash: String = ""
)
