/*
 * Seven nullable fields parsed by Moshi, six strings and the Boolean isPersonalized, all
 * defaulting to null, so an absent key and an explicit null give the same value.
 */
package com.evtetec.cuento.webapp.article.espn.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Tracking(val byline: String? = null,
                    val isPersonalized: Boolean? = null,
                    val teamName: String? = null,
                    val coverageType: String? = null,
                    val leagueName: String? = null,
                    val sportName: String? = null,
                    val trackingName: String? = null)
