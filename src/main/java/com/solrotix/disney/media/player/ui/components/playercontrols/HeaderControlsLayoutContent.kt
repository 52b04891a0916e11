/*
 * Builds, but does not itself draw, a RowScope composable lambda; when it is invoked, it forwards
 * the header state, visibility, close and more callbacks and accessibility text to TitleBar.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.ui.components.playercontrols.models.PlayerHeaderControlsUiState

fun HeaderControlsLayoutContent(
    uiState: PlayerHeaderControlsUiState,
    visible: Boolean,
    close: () -> Unit,
    more: () -> Unit,
    accessibility: AccessibilityText
): @Composable RowScope.() -> Unit = {
    TitleBar(
        uiState,
        visible,
        close,
        more,
        accessibility
    )
}
