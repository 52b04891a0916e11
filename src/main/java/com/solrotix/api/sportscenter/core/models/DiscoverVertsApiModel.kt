/*
 * Top-level model holding a list of categories, a single contentCategory and the VertsContent; all
 * three are required.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiscoverVertsApiModel(
    val categories: List<Category>,
    val contentCategory: Category,
    val content: VertsContent,
)
