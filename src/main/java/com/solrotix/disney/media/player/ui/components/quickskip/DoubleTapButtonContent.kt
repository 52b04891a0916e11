/*
 * Draws the inside of a quick-skip button: a box that sends taps to DoubleTapInputHandler and
 * shows a white rewind or fast-forward icon picked by side. Because it is a composable function
 * type, DoubleTapButton passes an instance straight to Surface as its content. Each call of invoke
 * builds a new handler from the stored callbacks.
 */
package com.solrotix.disney.media.player.ui.components.quickskip

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.ui.utils.Dimens

internal class DoubleTapButtonContent(
    private val onDoubleTap: () -> Unit,
    private val onSingleTap: () -> Unit,
    private val side: QuickSkipSide,
    private val iconPadding: Dp
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // A new handler is built on every recomposition, but pointerInput below is keyed on Unit.
        // The gesture coroutine therefore keeps the handler from its first run, and callbacks
        // passed in later do not reach it until the box leaves and re-enters composition.
        val inputHandler = DoubleTapInputHandler(onDoubleTap, onSingleTap)
        Box(
            modifier = Modifier
                .testTag("PLAYER_DOUBLE_TAP_BUTTON_TEST_TAG")
                .pointerInput(Unit) {
                    with(inputHandler) {
                        handle()
                    }
                }
                .padding(Dimens.doubleTapContentPadding),
            contentAlignment = Alignment.Center
        ) {
            // LEFT puts the rewind icon at the start edge and RIGHT puts the fast-forward icon at
            // the end edge; in both cases iconPadding is used as the icon's size.
            when (side) {
                QuickSkipSide.LEFT -> Icon(
                    painter = painterResource(id = R.drawable.type_rewind_10s),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .size(iconPadding)
                )
                QuickSkipSide.RIGHT -> Icon(
                    painter = painterResource(id = R.drawable.type_fast_forward_10s),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .size(iconPadding)
                )
            }
        }
    }
}
