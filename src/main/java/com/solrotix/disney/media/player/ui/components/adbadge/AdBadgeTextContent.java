/*
 * Compose content lambda that calls AdBadgeKt.AdBadgeText with the captured modifier and text.
 */
package com.solrotix.disney.media.player.ui.components.adbadge;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdBadgeTextContent implements Function2 {

    public final androidx.compose.ui.k modifier;

    public final String text;

    /**
     * Kept from construction and combined with 1 on each invoke.
     */
    public final int changed;

    public AdBadgeTextContent(androidx.compose.ui.k kVar, String str, int i) {
        this.modifier = kVar;
        this.text = str;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o oVar = (o) obj;
        ((Integer) obj2).getClass();
        // Or-ing with 1 sets the lowest bit of the stored value: 6 becomes 7, and 7 stays 7.
        int e = e3.e(this.changed | 1);
        AdBadgeKt.AdBadgeText(this.modifier, this.text, oVar, e);
        return Unit.INSTANCE;
    }
}
