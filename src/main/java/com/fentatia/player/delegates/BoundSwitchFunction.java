/*
 * Kotlin one-argument function that routes its argument to one of three static handlers, chosen by
 * the kind fixed at construction. The stored target is cast to the type each handler expects, and
 * the handler's return value becomes the result.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.pinwheel.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoundSwitchFunction implements Function1 {
    /**
     * Selects the handler: 0 for the integer interaction handler, 1 for intro-offer purchase
     * events, any other value for the scroll visibility pipeline.
     */
    public final int kind;
    public final Object target;

    public BoundSwitchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AwaitUserInteractionDelegate.handleIntegerInteraction((AwaitUserInteractionDelegate) this.target, (Integer) obj);
            case 1:
                return CommerceContainerView.introOfferPurchaseEvents((CommerceContainerView) this.target, (Boolean) obj);
            // The default branch also catches unexpected kinds, so kind 5 behaves like kind 2; the
            // target must then be a scroll listener and the argument a Unit.
            default:
                return VisibilityEventsGeneratorRecyclerViewOnScrollListener.gatherPipelineViewDataForScroll((VisibilityEventsGeneratorRecyclerViewOnScrollListener) this.target, (Unit) obj);
        }
    }
}
