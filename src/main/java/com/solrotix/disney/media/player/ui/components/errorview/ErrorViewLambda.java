/*
 * Re-issues ErrorViewKt.ErrorView with the modifier, PlayerErrorViewState and retry callback held
 * in its fields. The state is read from a final field on each invoke, so the error shown is the
 * one given at construction.
 */
package com.solrotix.disney.media.player.ui.components.errorview;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.solrotix.disney.media.player.features.error.PlayerErrorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorViewLambda implements Function2 {
    public final k modifier;
    public final PlayerErrorViewState errorState;
    public final Function0 onRetry;

    public ErrorViewLambda(k modifier, PlayerErrorViewState errorState, Function0 onRetry, int flags) {
        this.modifier = modifier;
        this.errorState = errorState;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt1) {
        o it = (o)obj;
        ((Integer) changedInt1).getClass();
        // The changed value is the fixed e3.e(7), regardless of the integer passed to invoke.
        int changed = e3.e(7);
        ErrorViewKt.ErrorView(modifier, this.errorState, this.onRetry, it, changed);
        return Unit.a;
    }
}
