/*
 * Positions a popup relative to its anchor. The popup's bottom sits on the anchor's top edge, and
 * its start edge lines up with the anchor's start edge, shifted along x by the given offset.
 */
package com.solrotix.disney.media.player.ui.components.thumbnail

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * A [PopupPositionProvider] that positions the thumbnail preview above the anchor with a fixed
 * [offset] from the top-start corner, without clamping to the window bounds.
 */
internal class ThumbnailPositionProvider(
  private val offset: IntOffset,
) : PopupPositionProvider {

  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize,
  ): IntOffset {
    // Aligning a zero size at TopStart gives x=0 in left-to-right layouts and the full width in
    // right-to-left ones. This puts both origins on the start side.
    val anchorOrigin = Alignment.TopStart.align(
      size = IntSize.Zero,
      space = IntSize(anchorBounds.width, anchorBounds.height),
      layoutDirection = layoutDirection,
    )
    val popupOrigin = Alignment.TopStart.align(
      size = IntSize.Zero,
      space = popupContentSize,
      layoutDirection = layoutDirection,
    )
    // In right-to-left layouts the shift is mirrored, moving the popup leftward from the anchor's
    // right edge.
    val adaptiveX = if (layoutDirection == LayoutDirection.Ltr) offset.x else -offset.x
    // In right-to-left layouts, x works out to left+anchorWidth−popupWidth−offset.x. Subtracting
    // the popup height lifts the popup above the anchor.
    return IntOffset(
      x = anchorBounds.left + anchorOrigin.x - popupOrigin.x + adaptiveX,
      y = anchorBounds.top - popupContentSize.height + offset.y,
    )
  }
}
