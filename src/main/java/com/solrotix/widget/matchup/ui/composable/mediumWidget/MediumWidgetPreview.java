/*
 * Stateless Function2 that calls MediumWidgetViewKt.showError with the composer and e3.e(1) and
 * returns Unit; it carries no fields, so any instance makes the same call.
 */
package com.solrotix.widget.matchup.ui.composable.mediumWidget;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediumWidgetPreview implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        MediumWidgetViewKt.showError(composer, e3.e(1));
        return Unit.a;
    }
}
