/*
 * Routes accepted values by a fixed case index: 0 goes to ConvivaBindings, 1 to
 * ReconnectionDelegate, anything else to AccountLinkPresenter.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.ReconnectionDelegate;
import com.fentatia.player.delegates.RecoveryFunction;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaReconnectConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaReconnectConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Value first, callback second, with no cast; the other two branches reverse the
                // order and cast.
                ConvivaBindings.forwardReconnectEvent(p0, this.callback);
                return;
            case 1:
                ReconnectionDelegate.forwardRecovery((RecoveryFunction) this.callback, p0);
                return;
            default:
                // Also reached by negative indexes; a callback that is not a RecoveryFunction
                // throws ClassCastException.
                AccountLinkPresenter.forwardRecovery((RecoveryFunction) this.callback, p0);
                return;
        }
    }
}
