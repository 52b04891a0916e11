/*
 * Kotlin function that dispatches invoke by kind to one of four static handlers. Each handler
 * receives the captured object as its first argument and the invoke argument, cast to the
 * handler's type, as its second.
 */
package com.evtetec.marketingprivacy.profile;

import com.evtetec.mvi.relay.ActivityResult;
import com.evtetec.paywall.accounthold.injection.AccountHoldMviModule;
import com.evtetec.webapp.core.WebAppGateway;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.solrotix.billing.accounthold.AccountHoldItem;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class ProfileDispatchFunction implements Function1 {
    /**
     * Held untyped because each kind casts it to a different type; the value given to the
     * constructor must match the kind, or invoke throws ClassCastException.
     */
    public final Object captured;
    public final int kind;

    public ProfileDispatchFunction(Object obj, int i) {
        this.kind = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        // Kinds 0 to 2 are matched explicitly. Any other kind, for example 3 or -1, is handled as
        // an event-edge message map.
        switch (this.kind) {
            case 0:
                return ProfileUpdateProviderDs.mapString((ProfileUpdateProviderDs) this.captured, (String) p0);
            case 1:
                return AccountHoldMviModule.handleActivityResult((AccountHoldItem) this.captured, (ActivityResult) p0);
            case 2:
                return WebAppGateway.handleList((WebAppGateway) this.captured, (List) p0);
            default:
                return DefaultEventEdgeManager.handleMessageMap((DefaultEventEdgeManager) this.captured, (Map) p0);
        }
    }
}
