/*
 * Sends one Function1 to one of two unrelated static calls chosen by kind, and casts the two
 * stored objects according to that choice.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.evtetec.mvi.relay.AppLifecycleEvent;
import com.jalnovo.sdk.sockets.PairingServerChallenge;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;
import com.solrotix.fantasy.application.telemetry.SessionTelxBuilder;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class SocketHandlerSwitchFunction1 implements Function1 {
    public final int kind;
    public final Object firstArg;
    public final Object secondArg;

    public SocketHandlerSwitchFunction1(int i, Object obj, Object obj2) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        // For kind 0, firstArg must be a PairingServerChallenge, secondArg an
        // EncryptedSocketConnectionEventHandler and the argument a Pair, all passed to
        // composeAuthenticationMessage. For any other kind, firstArg must be a
        // FantasyApplicationViewModel, secondArg a SessionTelxBuilder and the argument an
        // AppLifecycleEvent.Background, passed to sendSessionSummary. Any mismatch throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return EncryptedSocketConnectionEventHandler.composeAuthenticationMessage((PairingServerChallenge) this.firstArg, (EncryptedSocketConnectionEventHandler) this.secondArg, (Pair) obj);
            default:
                return FantasyApplicationViewModel.sendSessionSummary((FantasyApplicationViewModel) this.firstArg, (SessionTelxBuilder) this.secondArg, (AppLifecycleEvent.Background) obj);
        }
    }
}
