/*
 * Function2 that renders a fixed string through MainTextKt.MainText, passing the composer and
 * e3.e(1).
 */
package com.solrotix.widget.matchup.ui.composable.common;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLabelContent implements Function2 {
    public final String label;

    /**
     * The label is kept as given and sent to MainText on every invoke, so each call shows the same
     * text.
     */
    public TextLabelContent(String label, int changed) {
        this.label = label;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).intValue();
        MainTextKt.MainText(this.label, composer, e3.e(1));
        return Unit.a;
    }
}
