/*
 * Supplies a Compose circular progress indicator in a palette grey, tagged "LoadingIndicator" for
 * tests; subclasses can override the composable to draw another one.
 */
package com.evtetec.ui.widgets.loader

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.ui.widgets.theme.ColorPalette

open class LoadingIndicatorProvider {

    @Composable
    open fun LoadingIndicatorView(modifier: Modifier) {
        CircularProgressIndicator(
            modifier.testTag("LoadingIndicator"),
            color = ColorPalette.grey60,
        )
    }
}
