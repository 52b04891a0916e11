/*
 * Holds a visibility flag fixed per instance and, when invoked with a View, returns the result of
 * applying that flag to it through SkipViewDelegate.FadeEvent.applyToView.
 */
package com.fentatia.player.delegates;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class FadeViewFunction implements Function1 {
    public final boolean visible;

    public FadeViewFunction(boolean z) {
        this.visible = z;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean z = this.visible;
        return SkipViewDelegate.FadeEvent.applyToView((View) obj, z);
    }
}
