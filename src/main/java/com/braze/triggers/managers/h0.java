/*
 * Function0 that, by classId, passes its target to f.a as a String, to BaseCardView.d as a Card,
 * or to InterstitialManager.noInsertionPointMessage as a Break.
 */
package com.braze.triggers.managers;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.amp.data.Break;

import kotlin.jvm.functions.Function0;

public final class h0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public h0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // f.a is overloaded in this package: the String cast here selects a different
                // overload from the one c0 calls with an action g.
                return f.a((String) this.target);
            case 1:
                return BaseCardView.d((Card) this.target);
            default:
                return InterstitialManager.noInsertionPointMessage((Break) this.target);
        }
    }
}
