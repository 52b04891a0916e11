/*
 * Provides the player's loading spinner: LoadingIndicator draws a primary-coloured circular
 * progress indicator sized by PlayerDimens.loadingPadding, and LoadingIndicatorSlot draws
 * caller-supplied content in its place when some is given.
 */
package com.solrotix.disney.media.player.ui.components.misc

import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.solrotix.disney.media.player.ui.theme.PlayerDimens

@Composable
fun LoadingIndicator(modifier: Modifier) {
    CircularProgressIndicator(
        modifier = modifier.size(PlayerDimens.loadingPadding),
        color = MaterialTheme.colors.primary
    )
}

/**
 * The elvis branch runs only when the lambda is null, since invoke otherwise returns Unit; custom
 * content gets the modifier without the test tag.
 */
@Composable
fun LoadingIndicatorSlot(
    loadingIndicatorSlotContent: (@Composable ((modifier: Modifier) -> Unit))?,
    modifier: Modifier
) {
    // Falls back to the default indicator when no slot content is provided
    loadingIndicatorSlotContent?.invoke(modifier)
        ?: LoadingIndicator(modifier.testTag("PLAYER_LOADING_INDICATOR_TEST_TAG"))
}
