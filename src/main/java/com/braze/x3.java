/*
 * Defers one action on a stored argument: index 0 passes it as an InAppMessageEvent to Braze.K and
 * returns that result, and any other index sends a Cancel intent through the SelectorView's
 * intents via onNext and returns Unit.
 */
package com.braze;

import com.braze.events.InAppMessageEvent;
import com.solrotix.image.selector.view.SelectorIntent;
import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class x3 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public x3(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.K((InAppMessageEvent) this.argument);
            default:
                ((SelectorView) this.argument).intents.onNext(SelectorIntent.Cancel.a);
                return Unit.a;
        }
    }
}
