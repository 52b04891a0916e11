/*
 * Holds the accessibility text and the affiliate logo state. When invoked as content, it forwards
 * both to audioControls with a changed value of 0, after the same early-return test on changed and
 * composer.j().
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composer
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.AffiliateLogoViewState

class AudioControlsLambda(
    private val accessibility: AccessibilityText,
    private val affiliateLogo: AffiliateLogoViewState,
) : Function3<q, Composer, Int, Unit> {
    override fun invoke(
        scope: q,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 17) == 16 && composer.j()) {
            composer.G()
            return
        }
        audioControls(accessibility, affiliateLogo, composer, 0)
    }
}
