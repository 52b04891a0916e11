/*
 * Groups the ads and PQM settings; the JSON key "ads" fills melAds, which defaults when absent.
 */
package com.jalnovo.mel.pcs.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PcsConfiguration internal constructor(
    @Json(name = "ads")
    val melAds: MelAdsConfiguration = MelAdsConfiguration.DEFAULT,
    val pqm: PqmConfiguration,
)
