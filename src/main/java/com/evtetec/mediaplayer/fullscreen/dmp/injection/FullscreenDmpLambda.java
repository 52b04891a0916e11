/*
 * Acts as one of two functions, picked by variant: variant 0 casts both arguments and hands them
 * to FullscreenDmpViewModelModule.fromActivity, while any other variant takes a composer and an
 * integer flag word and calls either ma.b with a fixed label or G() on the composer.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import androidx.compose.material.ma;
import androidx.compose.runtime.o;
import androidx.fragment.app.s;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FullscreenDmpLambda implements Function2 {
    public final int variant;

    public FullscreenDmpLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        switch (this.variant) {
            case 0:
                return FullscreenDmpViewModelModule.fromActivity((s) obj, (String) obj2);
            default:
                o composer = (o) obj;
                // Skip drawing when the composer reports nothing changed
                if (((intValue = ((Integer) obj2).intValue()) & 3) != 2 || !composer.j()) {
                    ma.b("Select an option", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                    return Unit.INSTANCE;
                }
                composer.G();
                return Unit.INSTANCE;
        }
    }
}
