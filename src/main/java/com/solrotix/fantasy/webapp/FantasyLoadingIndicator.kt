/*
 * Supplies a full-screen loading indicator that centers a DmpLoader inside a Box filling its
 * parent.
 */
package com.solrotix.fantasy.webapp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider

class FantasyLoadingIndicator: LoadingIndicatorProvider() {

    val maxSize: Int = Integer.MAX_VALUE

    @Composable
    override fun LoadingIndicatorView(
        modifier: Modifier
    ) {
        // The caller's modifier is chained after fillMaxSize on the Box and also passed to
        // DmpLoader, so it affects both the container and the loader.
        Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize().then(modifier)) {
            DmpLoader(
                rememberDmpLoaderState(),
                modifier,
                maxSize
            )
        }
    }
}
