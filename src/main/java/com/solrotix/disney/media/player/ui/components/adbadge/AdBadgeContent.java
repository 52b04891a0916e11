/*
 * Compose content lambda that calls AdBadgeKt.AdBadgeWithLearnMore with the captured modifier, ad
 * break state and learn-more callback, then returns Unit.
 */
package com.solrotix.disney.media.player.ui.components.adbadge;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.disney.media.player.features.ads.AdBreakViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdBadgeContent implements Function2 {

    public final androidx.compose.ui.k modifier;

    public final AdBreakViewState adBreakViewState;

    public final Function1 onLearnMore;

    public AdBadgeContent(androidx.compose.ui.k kVar, AdBreakViewState adBreakViewState, Function1 function1, int i) {
        this.modifier = kVar;
        this.adBreakViewState = adBreakViewState;
        this.onLearnMore = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o oVar = (o) obj;
        ((Integer) obj2).getClass();
        // The last argument comes from the fixed constant 1; the constructor's int is not stored,
        // and the Integer argument is only null-checked by the getClass call.
        int e = e3.e(1);
        AdBadgeKt.AdBadgeWithLearnMore(this.modifier, this.adBreakViewState, this.onLearnMore, oVar, e);
        return Unit.INSTANCE;
    }
}
