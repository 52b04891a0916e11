/*
 * Names an entity; id and logo may be null, name may not.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Entity(
    val id: String?,
    val name: String,
    val logo: String?,
)
