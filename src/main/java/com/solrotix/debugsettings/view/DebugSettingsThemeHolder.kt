package com.solrotix.debugsettings.view

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

// Holds the theme that `DebugSettingsView.getTheme()` returns: the screen content wrapped in the
// Material theme.
internal object DebugSettingsThemeHolder {
    /**
     * The given content is always rendered inside MaterialTheme.
     */
    val themeContent: @Composable (@Composable () -> Unit) -> Unit = { content ->
        MaterialTheme {
            content()
        }
    }
}
