/*
 * When invoked, writes SelectorEvent.SaveClick.INSTANCE into the captured eventState, replacing
 * whatever it held; that is the only value it ever writes.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.a2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final a2 eventState;

    public ResetStateAction(a2 eventState) {
        this.eventState = eventState;
    }

    @Override
    public final Object invoke() {
        eventState.setValue(SelectorEvent.SaveClick.INSTANCE);
        return Unit.a;
    }
}
