/*
 * Composable callable that draws the fragment's loading indicator from its provider with a plain
 * Modifier.
 */
package com.solrotix.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class LoadingIndicatorContent(
    private val fragment: WebViewFragment,
) {
    @Composable
    operator fun invoke() {
        fragment.loadingIndicatorProvider.LoadingIndicatorView(Modifier)
    }
}
