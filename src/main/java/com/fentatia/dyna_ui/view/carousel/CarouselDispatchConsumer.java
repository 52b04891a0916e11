/*
 * Routes each value from an RxJava stream to one of three static handlers, each in a different
 * class, using the kind set at construction.
 */
package com.fentatia.dyna_ui.view.carousel;

import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.commerce.container.viewmodel.ToggleFunction;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.InsertionSessionCallback;

import io.reactivex.functions.Consumer;

/** Shared consumer whose behaviour is selected by {@code kind}. */
public final class CarouselDispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public CarouselDispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 expects a Long on every emission and passes it to the carousel's
                // auto-scroll tick handler; a value of another type throws ClassCastException.
                DynaCarouselView.onAutoScrollTick((DynaCarouselView) this.target, (Long) value);
                return;
            case 1:
                CommerceContainerResultFactory.invokeActivatedPurchasesHandler((ToggleFunction) this.target, value);
                return;
            // Every kind other than 0 and 1 reaches the interstitial resolve callback.
            default:
                InterstitialManager.invokeInterstitialResolveCallback((InsertionSessionCallback) this.target, value);
                return;
        }
    }
}
