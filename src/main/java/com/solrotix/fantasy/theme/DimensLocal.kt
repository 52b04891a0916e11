/*
 * Provides Dimens through composition; without a provider, readers get default Dimens values.
 */
package com.solrotix.fantasy.theme

import androidx.compose.runtime.staticCompositionLocalOf

internal object DimensLocal {
    internal val LocalDimens = staticCompositionLocalOf { Dimens() }
}
