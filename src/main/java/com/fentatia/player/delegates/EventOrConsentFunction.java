/*
 * Function1 with no stored target. It casts its input to the type needed by one of three static
 * methods, picked by the selector, and returns that method's result.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferEvent;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.marketingprivacy.data.ConsentStatus;

import kotlin.jvm.functions.Function1;

public final class EventOrConsentFunction implements Function1 {
    public final int selector;

    public EventOrConsentFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return OpenMeasurementDelegate.isConnectionInducedBuffer((BufferEvent) obj);
            case 1:
                // The input must be an Object array; a List, or a primitive array such as int[],
                // fails the cast.
                return ModuleVariantResolver.mergeContextMaps((Object[]) obj);
            default:
                return MarketingPrivacyService.consentJsToMaybe((ConsentStatus) obj);
        }
    }
}
