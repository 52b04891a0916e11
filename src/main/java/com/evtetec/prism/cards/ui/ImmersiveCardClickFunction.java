/*
 * Captures an enhanced card and its component data for the immersive card's tap action. invoke
 * forwards both, with the Unit input, to EnhancedImmersiveCardBinderKt.createTapAction and returns
 * its result.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ImmersiveCardClickFunction implements Function1 {
    public final ComponentData componentData;
    public final ComponentDetail.Card.Enhanced enhancedCard;

    public ImmersiveCardClickFunction(ComponentDetail.Card.Enhanced enhancedCard, ComponentData componentData) {
        this.enhancedCard = enhancedCard;
        this.componentData = componentData;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        ComponentDetail.Card.Enhanced enhanced = this.enhancedCard;
        ComponentData componentData = this.componentData;
        // Input other than Unit or null throws ClassCastException at this cast.
        Unit unit = (Unit) input;
        return EnhancedImmersiveCardBinderKt.createTapAction(enhanced, componentData, unit);
    }
}
