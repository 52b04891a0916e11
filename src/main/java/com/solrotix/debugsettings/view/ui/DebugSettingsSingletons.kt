/*
 * Holds one shared composable lambda, created on first access, that wraps FullscreenDmpLambda(1)
 * under a fixed key with tracking turned off.
 */
package com.solrotix.debugsettings.view.ui

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import com.evtetec.mediaplayer.fullscreen.dmp.injection.FullscreenDmpLambda

object DebugSettingsSingletons {
    val instance: ComposableLambda = composableLambdaInstance(
        -944989459,
        false,
        FullscreenDmpLambda(1)
    )
}
