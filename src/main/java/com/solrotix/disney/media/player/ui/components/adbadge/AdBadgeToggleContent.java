/*
 * Compose content lambda that calls AdBadgeKt.PlayerAdBadge with the captured modifier, text, two
 * flags and click callback.
 */
package com.solrotix.disney.media.player.ui.components.adbadge;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AdBadgeToggleContent implements Function2 {

    public final androidx.compose.ui.k modifier;

    public final String text;

    /**
     * firstFlag and secondFlag are passed in this order; swapping them still compiles but changes
     * which PlayerAdBadge parameter each one reaches.
     */
    public final boolean firstFlag;

    public final boolean secondFlag;
    /**
     * onClick is not called here; it is only handed on to PlayerAdBadge.
     */
    public final Function0 onClick;
    public final int changed;

    public AdBadgeToggleContent(androidx.compose.ui.k kVar, String str, boolean z, boolean z2, Function0 function0, int i) {
        this.modifier = kVar;
        this.text = str;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.onClick = function0;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o oVar = (o) obj;
        ((Integer) obj2).getClass();
        // The stored value with its lowest bit set, so 4 becomes 5.
        int e = e3.e(this.changed | 1);
        AdBadgeKt.PlayerAdBadge(this.modifier, this.text, this.firstFlag, this.secondFlag, this.onClick, oVar, e);
        return Unit.INSTANCE;
    }
}
