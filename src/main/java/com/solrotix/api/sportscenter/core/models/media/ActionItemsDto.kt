/*
 * Holds optional share and like data, each defaulting to null when absent.
 */
package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionItemsDto(
  val share: CollectionShare? = null,
  val like: CollectionLike? = null
)
