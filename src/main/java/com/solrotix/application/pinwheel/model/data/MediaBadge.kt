/*
 * Badge shown on a card: its placement, media kind and optional text.
 */
package com.solrotix.application.pinwheel.model.data

data class MediaBadge(
  val location: MediaBadgeLocation = MediaBadgeLocation.NONE,
  val type: MediaBadgeType,
  val mediaText: String? = null
)
