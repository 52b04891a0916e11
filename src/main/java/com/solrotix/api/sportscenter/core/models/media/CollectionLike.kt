/*
 * Carries a liked flag and a count, defaulting to false and zero.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CollectionLike(val isLiked: Boolean = false, val count: Int = 0)
