package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.runtime.Composable

/** Audio loading indicator for a zone; it currently draws nothing. */
@Composable
fun AudioLoadingIndicator() {
}
