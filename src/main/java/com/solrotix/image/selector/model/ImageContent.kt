package com.solrotix.image.selector.model

import android.net.Uri

import androidx.compose.ui.geometry.Size

/**
 * The content of a selected image, a still bitmap or an animated GIF: where it is read from and
 * its size.
 */
sealed class ImageContent(
  open val uri: Uri,
  open val contentDimensions: Size
)
