/*
 * A category as read from JSON: id and name are required, while sc4uId and storylinesCreatedAt may
 * be null.
 */
package com.solrotix.api.sportscenter.core.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val id: String,
    val name: String,
    val sc4uId: String?,
    val storylinesCreatedAt: String?,
)
