package com.solrotix.image.selector.model

import android.net.Uri

import androidx.compose.ui.geometry.Size
import androidx.datastore.preferences.protobuf.o

/**
 * The same Uri and Size are passed to o and also kept as properties, and k() and l() return those
 * properties.
 */
data class AnimatedGifContent(
  val uri: Uri,
  val contentDimensions: Size
) : o(uri, contentDimensions) {
  // Content dimensions
  override fun k(): Size = contentDimensions

  // Content URI
  override fun l(): Uri = uri
}
