/*
 * Re-invokes ImageCropperComposablesKt.CropCanvasSurface with the captured modifier, viewport
 * callback, offset and size.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifiedContentLambda implements Function2 {
    public final androidx.compose.ui.k modifier;
    public final Function1 viewport;
    public final androidx.compose.ui.geometry.g offset;
    public final long size;
    public final int changed;

    public ModifiedContentLambda(androidx.compose.ui.k modifier, Function1 viewport, androidx.compose.ui.geometry.g offset, long size, int changed) {
        this.modifier = modifier;
        this.viewport = viewport;
        this.offset = offset;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // The stored changed value gets bit 0 set before e3.e, so 4 becomes 5 and 1 stays 1. A
        // non-Integer second argument throws at the cast.
        int updatedChanged = e3.e(this.changed | 1);
        ImageCropperComposablesKt.CropCanvasSurface(modifier, viewport, this.offset, size, composer, updatedChanged);
        return Unit.a;
    }
}
