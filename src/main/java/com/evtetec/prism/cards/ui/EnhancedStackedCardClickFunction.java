/*
 * Captures an enhanced card and its component data for the stacked layout's tap action. invoke
 * sends the card, the data and the Unit input to EnhancedStackedCardBinderKt.createTapAction and
 * returns its result.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnhancedStackedCardClickFunction implements Function1 {
    public final ComponentData componentData;
    public final ComponentDetail.Card.Enhanced enhancedCard;

    public EnhancedStackedCardClickFunction(ComponentDetail.Card.Enhanced enhancedCard, ComponentData componentData) {
        this.enhancedCard = enhancedCard;
        this.componentData = componentData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        ComponentDetail.Card.Enhanced enhanced = this.enhancedCard;
        ComponentData componentData = this.componentData;
        // A non-Unit, non-null argument fails this cast with ClassCastException.
        Unit unit = (Unit) input;
        return EnhancedStackedCardBinderKt.createTapAction(enhanced, componentData, unit);
    }
}
