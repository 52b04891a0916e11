/*
 * Exposes one dependency through both the RxJava BiFunction and Function interfaces, and the
 * interface a caller uses decides the cast. For the two-argument form the dependency must be a
 * FlowListFunction; for the one-argument form it must be an EnhancedInlineCardActionFunction. Any
 * other type throws ClassCastException.
 */
package com.evtetec.commerce.espn;

import com.evtetec.prism.cards.ui.EnhancedInlineCardActionFunction;
import com.evtetec.prism.cards.ui.EnhancedInlineCardBinder;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public final class CardBinderFunction implements BiFunction, Function {
    public final kotlin.f dependency;

    public CardBinderFunction(kotlin.f dependency) {
        this.dependency = dependency;
    }

    @Override
    public Object apply(Object s1, Object s2) {
        return ESPNPaywallRepository.invokeBinaryFunction(((FlowListFunction) dependency), s1, s2);
    }

    @Override
    public Object apply(Object overflowAction) {
        return EnhancedInlineCardBinder.mapOverflowAction(
            ((EnhancedInlineCardActionFunction) dependency), overflowAction
        );
    }
}
