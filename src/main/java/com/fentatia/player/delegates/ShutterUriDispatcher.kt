/*
 * Dispatches by kind. Kind 0 passes a nullable shutter image URI to the shutter view delegate,
 * kind 1 passes a configuration to the polling timer, and any other kind maps an ads state to the
 * view model's default state.
 */
package com.fentatia.player.delegates

import android.net.Uri
import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer
import com.solrotix.disney.media.player.features.ads.AdsFeatureViewModel
import com.solrotix.disney.media.player.features.ads.AdsState
import kotlin.jvm.functions.Function1

/** Shared function object; [kind] selects which bound action runs against [target]. */
class ShutterUriDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> ShutterViewDelegate.onShutterImageUri(target as ShutterViewDelegate, o as Uri?)
            1 -> DefaultHttpPollingTimer.onConfigurationChanged(target as DefaultHttpPollingTimer, o as Configuration)
            else -> {
                val viewModel = target as AdsFeatureViewModel
                o as AdsState
                // The incoming state is only type-checked and then discarded, so this branch
                // resets to the default whatever the current state is.
                viewModel.defaultState
            }
        }
    }
}
