/*
 * Function0 that, by classId, passes its target to g.a as a String or to showReadBadgeHideProgress
 * as a CardStackedEnhancedBinding, returning the call's result.
 */
package com.braze.triggers.managers;

import com.evtetec.prism.cards.databinding.CardStackedEnhancedBinding;
import com.evtetec.prism.cards.ui.EnhancedStackedCardBinderKt;

import kotlin.jvm.functions.Function0;

public final class k0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public k0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // g.a also has an overload taking an action and a delay, used by i0; the String
                // cast picks this one.
                return g.a((String) this.target);
            default:
                return EnhancedStackedCardBinderKt.showReadBadgeHideProgress((CardStackedEnhancedBinding) this.target);
        }
    }
}
