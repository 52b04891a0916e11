/*
 * Click handler that passes the captured ad break's learn-more URL to the callback when the URL is
 * non-null, and does nothing otherwise.
 */
package com.solrotix.disney.media.player.ui.components.adbadge;

import com.solrotix.disney.media.player.features.ads.AdBreakViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AdBadgeClickAction implements Function0 {

    public final AdBreakViewState adBreakViewState;

    public final Function1 onLearnMore;

    public AdBadgeClickAction(AdBreakViewState adBreakViewState, Function1 function1) {
        this.adBreakViewState = adBreakViewState;
        this.onLearnMore = function1;
    }

    @Override
    public final Object invoke() {
        String str = this.adBreakViewState.learnMoreUrl;
        // Only null is skipped; an empty string is still passed to onLearnMore.
        if (str != null) {
            this.onLearnMore.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
