/*
 * Captures an enhanced card and its component data for the stacked layout's overflow action.
 * invoke forwards the card, the data and the Unit input to
 * EnhancedStackedCardBinderKt.createOverflowAction and returns that result as is.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnhancedStackedCardActionFunction implements Function1 {
    public final ComponentData componentData;
    public final ComponentDetail.Card.Enhanced enhancedCard;

    public EnhancedStackedCardActionFunction(ComponentDetail.Card.Enhanced enhancedCard, ComponentData componentData) {
        this.enhancedCard = enhancedCard;
        this.componentData = componentData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        ComponentDetail.Card.Enhanced enhanced = this.enhancedCard;
        ComponentData componentData = this.componentData;
        // The cast throws ClassCastException for any input other than Unit or null.
        Unit unit = (Unit) input;
        return EnhancedStackedCardBinderKt.createOverflowAction(enhanced, componentData, unit);
    }
}
