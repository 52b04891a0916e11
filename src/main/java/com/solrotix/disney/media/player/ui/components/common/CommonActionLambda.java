/*
 * Re-invokes CommonContentKt.ActionButton under a given composer, replaying the text, click
 * callback, modifier, enabled state, title resource and flags captured by the constructor. invoke
 * only casts the incoming integer and builds the changed value from the stored flags.
 */
package com.solrotix.disney.media.player.ui.components.common;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonActionLambda implements Function2 {

    public final Function0 onClick;

    @Override
    public final Object invoke(Object obj, Object i) {
        o composer = (o) obj;
        ((Integer) i).getClass();
        // Sets the lowest bit of the stored flags before e3.e, so flags 4 becomes 5 while flags 5
        // stays 5.
        int changed = e3.e(flags | 1);
        CommonContentKt.ActionButton(this.text, onClick, modifier, this.enabled, composer, titleRes, changed);
        return Unit.a;
    }

    public CommonActionLambda(int titleRes, int flags, k modifier, String text, Function0 onClick, boolean enabled) {
        this.titleRes = titleRes;
        this.onClick = onClick;
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final int titleRes;
    public final String text;
    public final k modifier;
    public final boolean enabled;
    public final int flags;

}
