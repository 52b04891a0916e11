/*
 * Function2 that holds one packed color as a long and passes it to
 * androidx.compose.ui.geometry.l.a with the composer and e3.e(1).
 */
package com.solrotix.widget.matchup.ui.composable.common;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.geometry.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorSwatchContent implements Function2 {
    public final long Color;

    /**
     * The changed argument is not stored, and invoke always uses e3.e(1).
     */
    public ColorSwatchContent(long color, int changed) {
        this.Color = color;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        l.a(this.Color, composer, e3.e(1));
        return Unit.a;
    }
}
