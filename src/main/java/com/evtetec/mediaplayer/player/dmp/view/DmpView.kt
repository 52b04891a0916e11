package com.evtetec.mediaplayer.player.dmp.view

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * Width over height, so 16 / 9 is about 1.78.
 */
internal const val PLAYER_ASPECT_RATIO = 16f / 9f
/**
 * Plain integers; callers turn them into dp.
 */
const val PLAYER_HEIGHT = 220
const val PLAYER_SECONDARY_ACTIONS_HEIGHT = 62
const val PLAYER_SPACER_HEIGHT = 14

const val PLAYER_SECONDARY_ACTIONS_BOX_TEST_TAG = "PLAYER_SECONDARY_ACTIONS_BOX_TEST_TAG"

// Wraps the given content in the default Material theme.
internal val MaterialThemeWrapper: @Composable (@Composable () -> Unit) -> Unit = { content ->
    MaterialTheme {
        content()
    }
}
