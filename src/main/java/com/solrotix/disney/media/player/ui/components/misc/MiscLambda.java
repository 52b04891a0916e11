/*
 * Captures a content function and a modifier so that MiscComposables.LoadingIndicatorSlot can be
 * called again later through Function2.invoke with a supplied composer.
 */
package com.solrotix.disney.media.player.ui.components.misc;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class MiscLambda implements Function2 {
    public final Function3 $content;
    public final k $modifier;
    public final int $$changed;

    public MiscLambda(Function3 content, k modifier, int changed) {
        this.$content = content;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        Function3 content = this.$content;
        k modifier = this.$modifier;
        // The stored constructor flags are ORed with 1 before e3.e, so a stored 6 becomes 7. The
        // incoming changedArg plays no part.
        int changed = e3.e(this.$$changed | 1);
        MiscComposables.LoadingIndicatorSlot(content, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
