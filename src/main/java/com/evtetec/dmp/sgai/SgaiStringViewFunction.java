/*
 * One-argument function chosen by the kind code. Kind 0 logs a String through
 * InterstitialManager.logProgramRolloverFinish. Any other kind passes a View to
 * DefaultComponentCatalogKt.createFromView.
 */
package com.evtetec.dmp.sgai;

import android.view.View;

import com.evtetec.prism.cards.ui.DefaultComponentCatalogKt;

import kotlin.jvm.functions.Function1;

public final class SgaiStringViewFunction implements Function1 {

    public final int kind;

    public SgaiStringViewFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                return InterstitialManager.logProgramRolloverFinish(str);
            default:
                View view = (View) obj;
                return DefaultComponentCatalogKt.createFromView(view);
        }
    }
}
