/*
 * Stateless Function2 that calls LargeWidgetContentKt.MatchupTeams with the composer and e3.e(1);
 * it captures nothing, so it needs no constructor arguments.
 */
package com.solrotix.widget.matchup.ui.composable.largeWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LargeWidgetPreview implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        LargeWidgetContentKt.MatchupTeams(composer, e3.e(1));
        return Unit.a;
    }
}
