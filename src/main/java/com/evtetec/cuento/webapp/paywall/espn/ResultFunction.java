/*
 * Kotlin Function1 over a stored target: invoke casts the target and the argument for one of three
 * branches, chosen by the kind given at construction, and returns what that branch yields.
 */
package com.evtetec.cuento.webapp.paywall.espn;

import com.evtetec.webapp.core.engine.FireWebViewEvent;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.jalnovo.sdk.internal.eventedge.validation.ValidationResults;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewModel;
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState;

import kotlin.jvm.functions.Function1;

public final class ResultFunction implements Function1 {

    public final int kind;

    public final Object target;

    public ResultFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return PaywallEspnBrain.emitWebViewEvent((PaywallEspnBrain) this.target, (FireWebViewEvent) obj);
            case 1:
                return DefaultEventEdgeManager.onValidationResultsReceived$lambda$14((DefaultEventEdgeManager) this.target, (ValidationResults) obj);
            default:
                DisneyMediaPlayerViewModel disneyMediaPlayerViewModel = (DisneyMediaPlayerViewModel) this.target;
                DisneyMediaPlayerViewState state = (DisneyMediaPlayerViewState) obj;
                // The state's own messaging field is passed alongside the state, so the builder
                // receives both the whole state and that one part of it; kinds other than 0 and 1
                // end here.
                return DisneyMediaPlayerViewModel.buildMessagingState(disneyMediaPlayerViewModel, state, state.messaging);
        }
    }
}
