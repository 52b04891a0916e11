/*
 * Adapts a two-argument Kotlin function to FantasyApplicationViewModel.activateBrazeWithSessions,
 * passing the stored view model along with the Session and OneIdSession and returning the result
 * untyped.
 */
package com.solrotix.fantasy.application;

import com.evtetec.mydisney.OneIdSession;
import com.jalnovo.sdk.orchestration.common.Session;

import kotlin.jvm.functions.Function2;

public final class SessionFunction implements Function2<Session, OneIdSession, Object> {
    public final FantasyApplicationViewModel viewModel;

    public SessionFunction(FantasyApplicationViewModel fantasyApplicationViewModel) {
        this.viewModel = fantasyApplicationViewModel;
    }

    @Override
    public final Object invoke(Session session, OneIdSession oneIdSession) {
        // Both sessions pass through unchanged and in the same order.
        return FantasyApplicationViewModel.activateBrazeWithSessions(this.viewModel, session, oneIdSession);
    }
}
