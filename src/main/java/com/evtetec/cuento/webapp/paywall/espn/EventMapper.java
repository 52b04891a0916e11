/*
 * Kotlin Function1 that, for kind 0, forwards the event to a static filter and returns its result,
 * and for every other kind returns one shared constant whatever state it receives.
 */
package com.evtetec.cuento.webapp.paywall.espn;

import com.evtetec.webapp.core.engine.FireWebViewEvent;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;
import com.solrotix.disney.media.player.viewmodel.EmptyState;

import kotlin.jvm.functions.Function1;

public final class EventMapper implements Function1 {

    /**
     * No target is stored, so the kind alone picks the branch.
     */
    public final int kind;

    public EventMapper(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PaywallEspnBrain.filterWebViewEvent((FireWebViewEvent) obj);
            default:
                // The state is only type-checked; the result is always the same constant.
                DisneyMediaPlayerViewState it = (DisneyMediaPlayerViewState) obj;
                return EmptyState.INSTANCE;
        }
    }
}
