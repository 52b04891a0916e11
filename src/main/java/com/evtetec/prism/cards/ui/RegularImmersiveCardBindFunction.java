/*
 * Stores a regular card and its component data so that a later Unit call builds the card's tap
 * action through RegularImmersiveCardBinder.buildTapAction.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RegularImmersiveCardBindFunction implements Function1 {
    public final ComponentDetail.Card.Regular regularCard;
    public final ComponentData data;

    public RegularImmersiveCardBindFunction(ComponentDetail.Card.Regular regularCard, ComponentData data) {
        this.regularCard = regularCard;
        this.data = data;
    }

    /**
     * The argument is cast to Unit; any other non-null type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object unit) {
        return RegularImmersiveCardBinder.buildTapAction(this.regularCard, this.data, (Unit) unit);
    }
}
