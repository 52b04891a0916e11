package com.solrotix.disney.media.player.features.debug

import com.solrotix.auth.adobe.injection.AdobeAuthInjector
import javax.inject.Inject

/**
 * Holds the injected [AdobeAuthInjector].
 */
class AdobeAuthFlowHolder @Inject constructor(
    val adobeAuthFlowProvider: AdobeAuthInjector,
)
