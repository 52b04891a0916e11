/*
 * Kinds of media a badge can mark; MediaBadge requires one.
 */
package com.solrotix.application.pinwheel.model.data

enum class MediaBadgeType {
  VIDEO,
  PHOTO_GALLERY,
  PHOTO,
  IMAGE
}
