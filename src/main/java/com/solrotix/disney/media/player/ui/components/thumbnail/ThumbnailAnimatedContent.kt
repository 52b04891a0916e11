/*
 * Shows a preview popup that floats over a seek track and follows the playback position. The
 * popup's left offset comes from where the progress falls in the range, so the popup stays
 * centered on that point without spilling past either edge. ThumbnailPositionProvider applies the
 * offset, and the popup holds an optional 16:9 image box above an optional title.
 */
package com.solrotix.disney.media.player.ui.components.thumbnail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.solrotix.disney.media.player.ui.components.thumbnail.models.ThumbnailPopUpDimens
import com.solrotix.disney.media.player.ui.theme.ThemeTypography
import androidx.compose.ui.unit.IntOffset

@Suppress("LongParameterList")
@Composable
internal fun AnimatedVisibilityScope.ThumbnailAnimatedContent(
  modifier: Modifier,
  progress: Float,
  range: ClosedFloatingPointRange<Float>,
  dimens: ThumbnailPopUpDimens,
  isLoading: Boolean,
  title: String?,
  background: ImageBitmap?,
) {
  BoxWithConstraints(
    modifier = modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center,
  ) {
    // Everything below is in pixels so the offset can be handed to the popup as an IntOffset.
    val maxWidthPx = constraints.maxWidth.toFloat()
    val density = LocalDensity.current
    val horizontalPaddingPx = with(density) { dimens.contentHorizontalPadding.toPx() }
    val usableWidth = (maxWidthPx - horizontalPaddingPx).coerceAtLeast(0f)
    // In effect the track width is the max width less padding on both sides, floored at zero.
    val trackWidth = usableWidth - horizontalPaddingPx.coerceAtMost(usableWidth)
    // This matches the width of the column content, so together with the padding on each side it
    // estimates how wide the popup will be.
    val itemWidthPx = with(density) {
      (if (isLoading) dimens.thumbnailWidth else dimens.minWidth).toPx()
    }
    val popupWidthPx = with(density) { dimens.contentHorizontalPadding.toPx() } * 2f + itemWidthPx
    // The progress is clamped first, so values outside the range pin the popup to the track ends.
    // An empty range maps to the start of the track instead of dividing by zero.
    val clampedProgress = progress.coerceIn(range.start, range.endInclusive)
    val rangeSize = range.endInclusive - range.start
    val normalizedProgress = if (rangeSize == 0f) 0f else (clampedProgress - range.start) / rangeSize
    val center = trackWidth * normalizedProgress
    // Popup start is centered on the progress position and kept inside the available width
    val maxStart = (maxWidthPx - popupWidthPx).takeIf { it > 0f } ?: 0f
    // For example, with W=1000, p=20 and item 160: popup=200 and track=960. Progress 0.5 gives
    // 480−100+20=400. Progress 0 gives −80, clamped to 0. Progress 1 gives 880, clamped to 800.
    val start = (center - popupWidthPx / 2 + horizontalPaddingPx).coerceIn(0f, maxStart)
    val offset = IntOffset(x = start.toInt(), y = 0)

    // The dismiss callback does nothing, so the popup goes away only when the caller stops
    // composing it.
    Popup(
      popupPositionProvider = ThumbnailPositionProvider(offset = offset),
      onDismissRequest = {},
      properties = PopupProperties(excludeFromSystemGesture = false),
    ) {
      Column(
        modifier = Modifier
          .padding(horizontal = dimens.contentHorizontalPadding, vertical = dimens.contentVerticalPadding)
          .widthIn(min = dimens.minWidth),
        verticalArrangement = Arrangement.spacedBy(dimens.verticalSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // The image box is shown only while isLoading is true, and its width is the same
        // thumbnailWidth used in the popup width estimate.
        if (isLoading) {
          Box(
            modifier = Modifier
              .width(dimens.thumbnailWidth)
              .testTag("PLAYER_THUMBNAIL_IMAGE")
              .clip(RoundedCornerShape(dimens.thumbRadius))
              .aspectRatio(16f / 9f)
              .background(Color(0xB3040405)),
            contentAlignment = Alignment.Center,
          ) {
            // Without a bitmap, the box still takes up its 16:9 space and shows its fixed
            // background color.
            if (background != null) {
              Image(
                bitmap = background,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
              )
            }
          }
        }
        // A null title leaves out the text entirely, so only the padding and the optional image
        // remain.
        if (title != null) {
          Text(
            text = title,
            color = Color(0xFFF9F9F9),
            style = ThemeTypography.thumbnailTitle,
          )
        }
      }
    }
  }
}
