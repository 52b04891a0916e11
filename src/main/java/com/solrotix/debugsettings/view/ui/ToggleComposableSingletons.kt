/*
 * Holds one shared composable lambda, created on first access, that wraps
 * NativeSettingsTitleLambda under a fixed key with tracking off.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ToggleComposableSingletons {
    val instance: ComposableLambda = composableLambdaInstance(
        127917561,
        false,
        NativeSettingsTitleLambda()
    )
}
