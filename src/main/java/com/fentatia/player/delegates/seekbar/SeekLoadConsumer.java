/*
 * Consumer that routes each item by selector and always passes the stored function first. Selector
 * 0 goes to SeekBarViewModel.dispatch9 and 1 to MarketingPrivacyService.acceptCompletionConsumer.
 * Any other value goes to OnboardingResultFactory.onLoginSuccess.
 */
package com.fentatia.player.delegates.seekbar;

import com.fentatia.player.ads.ThrowableHandlerFunction1;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekLoadConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public SeekLoadConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // Selector 0 and the default both expect the function to be a RoutingFunction,
                // while selector 1 needs a ThrowableHandlerFunction1. A mismatch throws
                // ClassCastException.
                SeekBarViewModel.dispatch9((RoutingFunction) this.function, obj);
                return;
            case 1:
                MarketingPrivacyService.acceptCompletionConsumer((ThrowableHandlerFunction1) this.function, obj);
                return;
            default:
                OnboardingResultFactory.onLoginSuccess((RoutingFunction) this.function, obj);
                return;
        }
    }
}
