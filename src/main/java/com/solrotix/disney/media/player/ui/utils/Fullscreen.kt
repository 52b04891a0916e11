package com.solrotix.disney.media.player.ui.utils

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * The player takes up the entire screen by default when the window is in landscape orientation.
 */
@Composable
fun defaultIsFullscreen(): Boolean =
    LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
