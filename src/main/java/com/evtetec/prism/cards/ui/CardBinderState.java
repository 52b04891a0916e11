/*
 * Stores a condensed card and its component data so that a later call with a Unit builds that
 * card's primary action through CondensedCardBinder.buildPrimaryAction.
 */
package com.evtetec.prism.cards.ui;

import com.evtetec.prism.card.ComponentData;
import com.evtetec.prism.card.ComponentDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CardBinderState implements Function1 {
    public final ComponentDetail.Card.Condensed condensedCard;
    public final ComponentData data;

    public CardBinderState(ComponentDetail.Card.Condensed condensedCard, ComponentData data) {
        this.condensedCard = condensedCard;
        this.data = data;
    }

    /**
     * The argument is cast to Unit, so any other non-null type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object unit) {
        return CondensedCardBinder.buildPrimaryAction(this.condensedCard, this.data, (Unit) unit);
    }
}
