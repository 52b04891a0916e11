/*
 * Dispatches by kind. Kind 0 binds Prism text to a View. Any other value logs a break session
 * start error for a Throwable through SGAIPlugin.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function1;

public final class SgaiErrorFunction implements Function1 {
    public final int kind;

    public SgaiErrorFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Nothing else is stored, so the argument type must match the branch that kind selects.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindPrismText((View) obj);
            default:
                return SGAIPlugin.logBreakSessionStartError((Throwable) obj);
        }
    }
}
