/*
 * Composable content that reads the boolean in checkedState and passes it to i3.a.a, unless the
 * skip path is taken.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.material.i3;
import androidx.compose.runtime.a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchStateLambda implements Function2 {
    public final a2 checkedState;

    public SwitchStateLambda(a2 checkedState) {
        this.checkedState = checkedState;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composerImpl.j()) {
            composerImpl.G();
        } else {
            // The state is read on each call that is not skipped; it must hold a Boolean, since it
            // is cast and unboxed, so null would throw.
            boolean isChecked = (Boolean) checkedState.getValue();
            // Only the current value is passed, with null and 0 as the other arguments; nothing
            // here writes to checkedState.
            i3.a.a(null, isChecked, composerImpl, 0);
        }
        return Unit.a;
    }
}
