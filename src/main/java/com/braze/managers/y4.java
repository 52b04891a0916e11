/*
 * Captures one object and passes it to a static helper on invoke. Index 0 casts it to
 * com.braze.events.internal.t for s0.a, and any other index casts it to Card for BaseCardView.c.
 */
package com.braze.managers;

import com.braze.models.cards.Card;
import com.braze.ui.widget.BaseCardView;

import kotlin.jvm.functions.Function0;

public final class y4 implements Function0 {
    public final Object b;
    public final int a;

    public y4(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return s0.a((com.braze.events.internal.t) this.b);
            default:
                return BaseCardView.c((Card) this.b);
        }
    }
}
