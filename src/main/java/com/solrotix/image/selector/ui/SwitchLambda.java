/*
 * Keeps a dismiss callback and a visibility flag and calls GalleryComposablesKt.ErrorDialog with
 * them each time it is invoked, returning Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {

    public final Function0 onDismiss;
    public final boolean visible;

    /**
     * Takes the same parameters as DismissLambda, which feeds InfoDialog instead.
     */
    public SwitchLambda(int changed, boolean visible, Function0 onDismiss) {
        this.onDismiss = onDismiss;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        GalleryComposablesKt.ErrorDialog(this.onDismiss, this.visible, (o) composerArg, e3.e(1));
        return Unit.INSTANCE;
    }
}
