/*
 * Switches on kind to pass each emitted item to one of four destinations. Kind 0 forwards the item
 * and the raw handler to forwardTrickPlayActive. Kinds 1 and 2 cast the handler to
 * MarketingPrivacyDispatchFunction for two different static calls. Any other kind casts the
 * handler and calls its invoke directly.
 */
package com.fentatia.player.delegates;

import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.telx.id.ObservabilityIdentifier;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class MarketingPrivacyConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public MarketingPrivacyConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PauseWhileSeekingDelegate.forwardTrickPlayActive(obj, this.handler);
                // Each case returns at once, so no case falls through into the next.
                return;
            case 1:
                MarketingPrivacyService.acceptProfileUpdate((com.evtetec.marketingprivacy.MarketingPrivacyDispatchFunction) this.handler, obj);
                return;
            case 2:
                ObservabilityIdentifier.invokeSecondFunction((com.evtetec.marketingprivacy.MarketingPrivacyDispatchFunction) this.handler, obj);
                return;
            // Catches every value outside 0 to 2, negatives included.
            default:
                ((androidx.compose.foundation.text.f0) this.handler).invoke(obj);
                return;
        }
    }
}
