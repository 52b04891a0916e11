/*
 * Re-issues ErrorViewKt.ErrorButton with the message, retry callback and modifier captured at
 * construction. The changed argument is always e3.e(385), whatever integer is passed to invoke.
 */
package com.solrotix.disney.media.player.ui.components.errorview;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ErrorMessageLambda implements Function2 {
    public final k modifier;
    public final String message;
    public final Function0 onRetry;

    public ErrorMessageLambda(String message, Function0 onRetry, k modifier, int flags) {
        this.message = message;
        this.onRetry = onRetry;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt1) {
        o it = (o)obj;
        ((Integer) changedInt1).getClass();
        int changed = e3.e(385);
        ErrorViewKt.ErrorButton(this.message, this.onRetry, this.modifier, it, changed);
        return Unit.a;
    }
}
