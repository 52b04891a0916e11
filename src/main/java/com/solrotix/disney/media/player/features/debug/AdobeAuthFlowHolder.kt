package com.solrotix.disney.media.player.features.debug

import androidx.lifecycle.SavedStateHandle
import com.solrotix.auth.adobe.core.AdobeAuthFlow
import com.solrotix.auth.adobe.injection.AdobeAuthInjector
import javax.inject.Inject

/**
 * Holds the injected [AdobeAuthInjector].
 */
class AdobeAuthFlowHolder @Inject constructor(
    val adobeAuthFlowProvider: AdobeAuthInjector,
) {

    /**
     * Builds the debug view model on the Adobe auth flow, from the default debug settings and a
     * fresh saved state; reading the lazy SDK here creates it.
     */
    fun create(): DebugAdobeViewModel =
        DebugAdobeViewModel(
            DebugSettings.DEFAULT,
            SavedStateHandle(),
            adobeAuthFlowProvider.lazyAccessEnablerSdk.value as AdobeAuthFlow?
        )
}
