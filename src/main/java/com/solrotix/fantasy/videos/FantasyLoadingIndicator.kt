/*
 * Supplies the player's loading indicator: a DmpLoader sized from the composition-local Dimens.
 */
package com.solrotix.fantasy.videos

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import com.evtetec.ui.widgets.loader.LoadingIndicatorProvider
import com.solrotix.fantasy.theme.DimensLocal
import com.solrotix.fantasy.webapp.DmpLoader
import com.solrotix.fantasy.webapp.rememberDmpLoaderState

class FantasyLoadingIndicator : LoadingIndicatorProvider() {
    /**
     * Passed unchanged to DmpLoader as its third argument.
     */
    val sizeLimit: Int = Int.MAX_VALUE

    @Composable
    override fun LoadingIndicatorView(modifier: Modifier) {
        // Tests find this node by the DmpLoader tag; by default it is 46 dp.
        DmpLoader(
            rememberDmpLoaderState(),
            modifier.testTag("DmpLoader").size(DimensLocal.LocalDimens.current.fantasyPlayerAnimatedLoaderSize),
            sizeLimit,
        )
    }
}
