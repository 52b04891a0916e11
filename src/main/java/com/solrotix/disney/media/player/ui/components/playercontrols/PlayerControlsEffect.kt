package com.solrotix.disney.media.player.ui.components.playercontrols

import android.content.Context
import com.solrotix.disney.media.player.features.AffiliateLogoViewState

/**
 * Effect body run for the player controls.
 *
 * It currently does no work with the given values.
 *
 * @param context The Android [Context].
 * @param features The [AffiliateLogoViewState] of the player.
 */
public fun PlayerControlsEffect(
    context: Context,
    features: AffiliateLogoViewState
) {
}
