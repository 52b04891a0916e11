/*
 * Replays one CommonContentKt.ToggleButton call under a given composer, using the checked state,
 * change callback, value, steps, label, hint, modifier and enabled flag stored at construction.
 * Nothing is recomputed, so the toggle reflects the snapshot held in these final fields, and a
 * different checked value needs a new instance.
 */
package com.solrotix.disney.media.player.ui.components.common;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommonControlLambda implements Function2 {

    public final Function1 onCheckedChange;

    public final boolean enabled;

    @Override
    public final Object invoke(Object obj, Object i) {
        o composer = (o) obj;
        ((Integer) i).getClass();
        // Bit 0 is forced on before e3.e, so stored flags 0 become 1 and flags 3 stay 3.
        int changed = e3.e(flags | 1);
        CommonContentKt.ToggleButton(checked, onCheckedChange, this.value, steps, this.label, hint, modifier, enabled, composer, changed);
        return Unit.a;
    }

    public CommonControlLambda(boolean checked, Function1 onCheckedChange, int value, int steps, String label, String hint, k modifier, boolean enabled, int flags) {
        this.onCheckedChange = onCheckedChange;
        this.value = value;
        this.steps = steps;
        this.label = label;
        this.hint = hint;
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.flags = flags;
    }

    public final boolean checked;
    public final int value;
    public final int steps;
    public final String label;
    public final String hint;
    public final k modifier;
    public final int flags;

}
