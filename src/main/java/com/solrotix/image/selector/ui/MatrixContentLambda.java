/*
 * Captures a modifier, scale, color and float matrix and calls GalleryComposablesKt.MatrixContent
 * with them on each invoke, returning Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MatrixContentLambda implements Function2 {

    public final androidx.compose.ui.k modifier;
    public final float scale;
    public final long color;
    public final float[] matrix;

    public MatrixContentLambda(androidx.compose.ui.k modifier, float scale, long color, float[] matrix, int changed) {
        this.modifier = modifier;
        this.scale = scale;
        this.color = color;
        // The array reference is stored, not copied, so writes to the caller's array show up in
        // the next call.
        this.matrix = matrix;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the fixed argument 7 for e3.e, independent of any constructor input.
        int e = e3.e(7);
        GalleryComposablesKt.MatrixContent(this.modifier, this.scale, this.color, this.matrix, composer, e);
        return Unit.INSTANCE;
    }
}
