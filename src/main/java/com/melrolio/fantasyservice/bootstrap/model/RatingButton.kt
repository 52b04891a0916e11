/*
 * A single rating-prompt button: its label, action type and link, all optional.
 */
package com.melrolio.fantasyservice.bootstrap.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingButton (
    val buttonText: String? = null,
    val linkType: LinkType? = null,
    val link: String? = null
)
