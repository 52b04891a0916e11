/*
 * Function1 that pairs a stored target with each input and returns the result of one of four
 * static methods, picked by the constructor's selector. Both target and input are cast, so each
 * selector fixes two types.
 */
package com.fentatia.player.delegates;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.evtetec.commerce.prism.components.binder.legacy.LegacyTextActionComponentBinder;
import com.evtetec.prism.card.ComponentData;
import com.evtetec.purchase.FentatiaPurchaseProvider;
import com.evtetec.purchase.PurchaseEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongUnitOrPurchaseFunction implements Function1 {
    public final int selector;
    public final Object target;

    public LongUnitOrPurchaseFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Selector 0 needs a LiveWindowEdgeDelegate target and Long inputs.
                return LiveWindowEdgeDelegate.shouldEvaluateTime((LiveWindowEdgeDelegate) this.target, (Long) obj);
            case 1:
                // Selector 1 takes a String target and a BrazeUser input.
                return UserJavascriptInterfaceBase.x((String) this.target, (BrazeUser) obj);
            case 2:
                return LegacyTextActionComponentBinder.onTextAction((ComponentData) this.target, (Unit) obj);
            // Selectors 3 and up, or negative, need a FentatiaPurchaseProvider target and
            // PurchaseEvent inputs.
            default:
                return FentatiaPurchaseProvider.forwardToPlayEvents((FentatiaPurchaseProvider) this.target, (PurchaseEvent) obj);
        }
    }
}
