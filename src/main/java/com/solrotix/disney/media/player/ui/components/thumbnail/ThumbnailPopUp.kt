/*
 * Shows the timestamp thumbnail pop-up, fading it in and out with isVisible. The content is drawn
 * by ThumbnailAnimatedContent. The caller's values are passed through under other names: xAnchor
 * becomes progress, availableWidth becomes range, timestamp becomes title and bitmap becomes
 * background. Unless the caller supplies thumbnailPopUpDimens, it is built from paired landscape
 * and portrait Dimens values chosen by DeviceSizeUtils.orientationValue.
 */
package com.solrotix.disney.media.player.ui.components.thumbnail

import android.annotation.SuppressLint

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

import com.solrotix.disney.media.player.ui.components.thumbnail.models.ThumbnailPopUpDimens
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils
import com.solrotix.disney.media.player.ui.utils.Dimens

@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
internal fun ShowThumbnailPopUp(
    modifier: Modifier = Modifier,
    bitmap: ImageBitmap?,
    timestamp: String,
    xAnchor: Float,
    availableWidth: ClosedFloatingPointRange<Float>,
    isVisible: Boolean,
    isLoading: Boolean = bitmap != null,
    thumbnailPopUpDimens: ThumbnailPopUpDimens =
        ThumbnailPopUpDimens(
            contentHorizontalPadding =
                DeviceSizeUtils.orientationValue(Dimens.ThumbnailPaddingLandscape, Dimens.ThumbnailPaddingPortrait),
            thumbnailHeight =
                DeviceSizeUtils.orientationValue(Dimens.ThumbnailHeightLandscape, Dimens.ThumbnailHeightPortrait),
        ),
) {
    // Both horizontal slides use an offset of 0, so the pop-up does not move and only the fade can
    // be seen.
    AnimatedVisibility(
        enter = fadeIn() + slideInHorizontally { 0 },
        visible = isVisible,
        exit = fadeOut() + slideOutHorizontally { 0 },
    ) {
        ThumbnailAnimatedContent(
            modifier = modifier,
            progress = xAnchor,
            range = availableWidth,
            dimens = thumbnailPopUpDimens,
            isLoading = isLoading,
            title = timestamp,
            background = bitmap,
        )
    }
}
