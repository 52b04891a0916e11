/*
 * Re-invokes GalleryComposablesKt.FormattedText with the captured label and resource id.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextHeaderLambda implements Function2 {
    public final int resId;
    public final String label;

    public TextHeaderLambda(int resId, String label, int changed) {
        this.resId = resId;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = e3.e(1);
        // Argument order flips here: the constructor takes resId before label, but FormattedText
        // receives label first.
        GalleryComposablesKt.FormattedText(label, resId, composer, updatedChanged);
        return Unit.a;
    }
}
