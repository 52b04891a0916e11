/*
 * Wraps a target object and a case id into a Kotlin one-argument function. invoke casts the target
 * and the argument to the types the chosen static helper expects and returns that helper's result.
 * Case 0 hands an Integer to the player touch delegate, and every other id hands a Drawable to
 * constraint layout params.
 */
package com.fentatia.player.delegates.touch;

import android.graphics.drawable.Drawable;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evtetec.ui.widgets.unison.UnisonImageLoaderExtensionKt;

import kotlin.jvm.functions.Function1;

public final class TouchFunctionAdapter implements Function1 {
    // Selects which wrapped call this instance forwards to
    public final int caseId;
    /**
     * Left untyped so one class can serve both branches; its runtime type must match the branch
     * that caseId selects.
     */
    public final Object target;

    public TouchFunctionAdapter(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return PlayerTouchedDelegate.setSeekAmountFromEvent((PlayerTouchedDelegate) this.target, (Integer) obj);
            default:
                return UnisonImageLoaderExtensionKt.setRatioFromDrawable((ConstraintLayout.b) this.target, (Drawable) obj);
        }
    }
}
