/*
 * Captures an enhanced card and its component data so that the inline overflow action can be built
 * later. invoke passes both, with the Unit input, to EnhancedInlineCardBinder.createOverflowAction
 * and returns its result unchanged.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EnhancedInlineCardActionFunction implements Function1 {
    public final ComponentData componentData;
    public final ComponentDetail.Card.Enhanced enhancedCard;

    public EnhancedInlineCardActionFunction(ComponentDetail.Card.Enhanced enhancedCard, ComponentData componentData) {
        this.enhancedCard = enhancedCard;
        this.componentData = componentData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        ComponentDetail.Card.Enhanced enhanced = this.enhancedCard;
        ComponentData componentData = this.componentData;
        // Any input that is not a Unit or null throws ClassCastException here.
        Unit unit = (Unit) input;
        return EnhancedInlineCardBinder.createOverflowAction(enhanced, componentData, unit);
    }
}
