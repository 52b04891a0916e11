/*
 * Captures a modifier, a focus flag and Function3 content so that
 * PlayerControlsKt2.PlayerControlBox can be re-invoked through Function2 with a new composer.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ControlsIconLambda implements Function2 {
    public final Function3 $content;
    public final k $modifier;
    public final int $$changed;
    /**
     * Passed unchanged as PlayerControlBox's second argument.
     */
    public final boolean $focused;

    public ControlsIconLambda(k modifier, boolean focused, Function3 content, int changed) {
        this.$modifier = modifier;
        this.$focused = focused;
        this.$content = content;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Number) changedArg).intValue();
        k modifier = this.$modifier;
        boolean focused = this.$focused;
        Function3 content = this.$content;
        // The stored flags are ORed with 1, so bit 0 is always set in the value given to e3.e. For
        // example, a stored 4 becomes 5.
        int changed = e3.e(this.$$changed | 1);
        PlayerControlsKt2.PlayerControlBox(modifier, focused, content, composer, changed);
        return Unit.INSTANCE;
    }
}
