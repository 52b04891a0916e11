package com.solrotix.disney.media.player.features.error

import javax.inject.Inject

/**
 * Exists only to carry injected AdobePassErrorActions into the view model initializer.
 */
internal class AdobePassErrorHandler @Inject constructor(
    val adobePassErrorActions: AdobePassErrorActions) {
}
