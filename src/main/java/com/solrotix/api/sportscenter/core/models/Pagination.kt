package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonClass

/**
 * Where the next page of a feed starts; "nextOffset" is required.
 */
@JsonClass(generateAdapter = true)
data class Pagination(
    val nextOffset: Int
)
