package com.melrolio.fantasyservice.espnbet.model

import com.squareup.moshi.JsonClass

/**
 * One entry of the bet configuration's "Content" list. A missing customProperties key falls back
 * to the default; an explicit null is kept.
 */
@JsonClass(generateAdapter = true)
data class Content(val customProperties: CustomProperties? = null)
