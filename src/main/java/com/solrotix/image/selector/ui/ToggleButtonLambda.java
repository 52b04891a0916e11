/*
 * Holds confirm and dismiss callbacks, a visibility flag and a message, and calls
 * GalleryComposablesKt.PermissionDeniedDialog with them on each invoke, returning Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleButtonLambda implements Function2 {

    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean visible;
    public final String message;

    public ToggleButtonLambda(Function0 onConfirm, Function0 onDismiss, boolean visible, String message, int changed) {
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The composer is the first argument cast to o, and the value passed is the constant
        // e3.e(1); the second argument is only checked to be a non-null Integer.
        GalleryComposablesKt.PermissionDeniedDialog(this.onConfirm, this.onDismiss, this.visible, this.message, (o) composerArg, e3.e(1));
        return Unit.INSTANCE;
    }
}
