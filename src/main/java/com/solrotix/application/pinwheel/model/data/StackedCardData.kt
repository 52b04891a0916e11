/*
 * Common shape of stacked card data (identity, content type, text, thumbnail and badge), made
 * comparable through Diffable.
 */
package com.solrotix.application.pinwheel.model.data

import unnamed.ContentComparisons
import unnamed.ContentType
import unnamed.Diffable

interface StackedCardData : Diffable {
  override val id: String
  val contentType: ContentType
  val headline: String
  val description: String
  val thumbnail: String
  val mediaBadge: MediaBadge

  /**
   * Content equality is delegated to ContentComparisons instead of being compared field by field
   * here.
   */
  override fun isSameContent(other: Diffable) = ContentComparisons.sameContent(this, other)
}
