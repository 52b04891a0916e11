/*
 * Stateless Function2 whose invoke calls LargeWidgetViewKt.showLoading with the composer and
 * e3.e(1) and returns Unit; it captures no data, so every instance behaves alike.
 */
package com.solrotix.widget.matchup.ui.composable.largeWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LargeWidgetSamplePreview implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        LargeWidgetViewKt.showLoading(composer, e3.e(1));
        return Unit.a;
    }
}
