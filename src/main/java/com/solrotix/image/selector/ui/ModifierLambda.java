/*
 * Holds a visibility flag, a modifier and a changed value, and on invoke calls
 * ImageCropperComposablesKt.CropDimmer with them, returning Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambda implements Function2 {

    public final boolean visible;
    public final androidx.compose.ui.k modifier;
    public final int changed;

    public ModifierLambda(boolean visible, androidx.compose.ui.k modifier, int changed) {
        this.visible = visible;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Sets bit 0 of the stored value, e.g. 2 becomes 3. The Integer argument is unboxed, which
        // throws on null, and is otherwise ignored.
        ImageCropperComposablesKt.CropDimmer(this.visible, this.modifier, (o) composerArg, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
