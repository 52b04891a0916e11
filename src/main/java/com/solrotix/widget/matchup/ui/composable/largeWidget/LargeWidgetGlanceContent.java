/*
 * Function2 that calls LargeWidgetContentKt.MatchupBody with the Glance modifier given at
 * construction, the composer and e3.e(1).
 */
package com.solrotix.widget.matchup.ui.composable.largeWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.glance.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LargeWidgetGlanceContent implements Function2 {
    public final r modifier;

    /**
     * The same modifier object is reused on each invoke, and changed is not kept.
     */
    public LargeWidgetGlanceContent(r modifier, int changed) {
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        LargeWidgetContentKt.MatchupBody(this.modifier, composer, e3.e(1));
        return Unit.a;
    }
}
