/*
 * Function2 that, when invoked, calls LoadingIndicatorView on the captured WebAppLoadingIndicator
 * with the captured modifier, its first argument cast to o, and e3.e of the changed value.
 */
package com.solrotix.fantasy.webapp;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebAppLoadingIndicatorContent implements Function2 {
    public final WebAppLoadingIndicator owner;
    public final k modifier;
    public final int changed;

    public WebAppLoadingIndicatorContent(WebAppLoadingIndicator owner, k modifier, int changed) {
        this.owner = owner;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // changed has its low bit set first, so a stored 0 is passed as 1.
        this.owner.LoadingIndicatorView(this.modifier, (o) composer, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
