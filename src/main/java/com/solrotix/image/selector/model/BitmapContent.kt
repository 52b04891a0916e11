package com.solrotix.image.selector.model

import android.net.Uri

import androidx.compose.ui.geometry.Size
import androidx.datastore.preferences.protobuf.o

/**
 * CameraImage takes only this type, so camera captures always carry bitmap content.
 */
internal data class BitmapContent(
  val uri: Uri,
  val contentDimensions: Size
) : o(uri, contentDimensions) {
  // Content dimensions
  override fun k(): Size = contentDimensions

  // Content URI
  override fun l(): Uri = uri
}
