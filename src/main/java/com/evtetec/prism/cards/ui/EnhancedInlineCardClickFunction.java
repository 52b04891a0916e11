/*
 * Captures an enhanced card and its component data so that the inline tap action can be built on
 * demand. invoke hands both, plus the Unit input, to EnhancedInlineCardBinder.createTapAction and
 * returns whatever that call yields.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnhancedInlineCardClickFunction implements Function1 {
    public final ComponentData componentData;
    public final ComponentDetail.Card.Enhanced enhancedCard;

    public EnhancedInlineCardClickFunction(ComponentDetail.Card.Enhanced enhancedCard, ComponentData componentData) {
        this.enhancedCard = enhancedCard;
        this.componentData = componentData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        ComponentDetail.Card.Enhanced enhanced = this.enhancedCard;
        ComponentData componentData = this.componentData;
        // A non-Unit, non-null input fails this cast with ClassCastException.
        Unit unit = (Unit) input;
        return EnhancedInlineCardBinder.createTapAction(enhanced, componentData, unit);
    }
}
