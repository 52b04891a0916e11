package com.solrotix.image.selector.model

import android.net.Uri

import androidx.compose.ui.geometry.Size

/**
 * Animated GIF content; the same Uri and Size are passed to ImageContent and kept as its
 * properties.
 */
data class AnimatedGifContent(
  override val uri: Uri,
  override val contentDimensions: Size
) : ImageContent(uri, contentDimensions)
