/*
 * Function2 that, when invoked, calls LoadingIndicatorView on the captured VideosLoadingIndicator
 * with the captured modifier, its first argument cast to o, and a value from e3.e.
 */
package com.solrotix.fantasy.videos;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideosLoadingIndicatorContent implements Function2 {
    public final VideosLoadingIndicator indicator;
    public final k modifier;
    public final int changed;

    public VideosLoadingIndicatorContent(VideosLoadingIndicator indicator, k modifier, int changed) {
        this.indicator = indicator;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // The low bit is forced on before e3.e; for example, a stored changed of 6 is passed as 7.
        this.indicator.LoadingIndicatorView(this.modifier, (o) composer, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
