/*
 * Places AdBadgeWithLearnMore with a start and bottom inset picked by DeviceSizeUtils.select,
 * passing the current adBreak and a learn-more callback. That callback wraps onLearnMore in a
 * DelegatingCallback, which is kept across calls through the composer.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.i1
import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.evtetec.commerce.screen.view.DelegatingCallback
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.ui.components.adbadge.AdBadgeWithLearnMore
import com.solrotix.disney.media.player.ui.utils.DeviceSizeUtils
import com.solrotix.disney.media.player.ui.utils.Dimens

class AdBadgeLambda(
    private val adBreak: AdBreakViewState?,
    private val onLearnMore: (Any?) -> Unit,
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
        // Both choices given to DeviceSizeUtils.select are Dimens.sideInset, so the start padding
        // is the same on every device size.
        val startPadding = DeviceSizeUtils.select(Dimens.sideInset, Dimens.sideInset, composer).value
        // The bottom padding differs by device size: it is Dimens.topInset or Dimens.bottomInset,
        // whichever select returns.
        val bottomPadding = DeviceSizeUtils.select(Dimens.topInset, Dimens.bottomInset, composer).value
        val modifier = i1.j(Modifier, startPadding, 0.0f, 0.0f, bottomPadding, 6)
        val callbackChanged = composer.N(onLearnMore)
        var learnMoreCallback = composer.y()
        // A new DelegatingCallback is built only when composer.N(onLearnMore) is true or
        // composer.y() returned Composer.Empty. Otherwise the earlier instance is reused, so
        // AdBadgeWithLearnMore receives the same callback object from call to call.
        if (callbackChanged || learnMoreCallback === Composer.Empty) {
            learnMoreCallback = DelegatingCallback(onLearnMore, 3)
            composer.r(learnMoreCallback)
        }
        AdBadgeWithLearnMore(
            modifier,
            adBreak,
            learnMoreCallback as (Any?) -> Unit,
            composer,
            0,
        )
    }
}
