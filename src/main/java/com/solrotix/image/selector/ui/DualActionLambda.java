/*
 * Holds confirm and dismiss labels, their two callbacks and an enabled flag. On each invoke it
 * calls GalleryComposablesKt.DisclaimerButtons with them in that order and returns Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualActionLambda implements Function2 {

    public final String confirmText;
    public final String dismissText;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean enabled;

    public DualActionLambda(String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, boolean enabled, int changed) {
        this.confirmText = confirmText;
        this.dismissText = dismissText;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The composer is the first invoke argument cast to o, so any other type throws
        // ClassCastException; the value passed is always e3.e(1).
        GalleryComposablesKt.DisclaimerButtons(this.confirmText, this.dismissText, this.onConfirm, this.onDismiss, this.enabled, (o) composerArg, e3.e(1));
        return Unit.INSTANCE;
    }
}
