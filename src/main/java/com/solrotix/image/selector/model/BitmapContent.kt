/*
 * Bitmap content that passes its Uri and Size on to ImageContent as properties.
 */
package com.solrotix.image.selector.model

import android.net.Uri

import androidx.compose.ui.geometry.Size

data class BitmapContent(
  override val uri: Uri,
  override val contentDimensions: Size
) : ImageContent(uri, contentDimensions)
