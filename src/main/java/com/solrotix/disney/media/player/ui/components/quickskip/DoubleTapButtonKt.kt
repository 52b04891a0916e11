/*
 * Builds a quick-skip button by wrapping DoubleTapButtonContent in a 20%-alpha white Surface
 * clipped to the curved SkipButtonShape for the given side. Default parameters resolve in order,
 * so iconPadding is sized from devicePosture, which is MOBILE on mobile devices and PORTRAIT
 * otherwise.
 */
package com.solrotix.disney.media.player.ui.components.quickskip

import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.solrotix.disney.media.player.ui.utils.Dimens
import com.solrotix.disney.media.player.ui.utils.DeviceSize
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils

@Composable
fun DoubleTapButton(
    modifier: Modifier,
    onSingleTap: () -> Unit,
    onDoubleTap: () -> Unit,
    buttonSide: QuickSkipSide,
    devicePosture: DeviceSize = if (DeviceSizeUtils.isMobile()) DeviceSize.MOBILE else DeviceSize.PORTRAIT,
    iconPadding: Dp = Dimens.skipButtonSize(devicePosture),
) {

    // remember has no key, so the shape is built from the first buttonSide and kept even if a
    // later call passes the other side.
    val shape = remember { GenericShape(SkipButtonShape(buttonSide)) }

    Surface(
        modifier = modifier,
        shape = shape,
        color = Color.White.copy(alpha = 0.2f),
        elevation = Dimens.doubleTapButtonElevation,
        contentColor = Color.White,
        content = DoubleTapButtonContent(
            onDoubleTap,
            onSingleTap,
            buttonSide,
            iconPadding
        )
    )
}
