/*
 * Routes each value emitted to a Consumer to one of four static handlers, chosen by the case index
 * fixed at construction. The stored callback travels with the value, cast to whatever type the
 * chosen handler expects.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.delegates.ErrorOrConsentMapper;
import com.fentatia.player.exo.delegates.recovery.RecoveryCallback;
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaActionConsumer implements Consumer {
    /**
     * Selects the branch in accept; any value other than 0, 1 or 2, negatives included, takes the
     * default branch.
     */
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaActionConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardActionEvent(p0, this.callback);
                return;
            case 1:
                // Throws ClassCastException here if the callback is not an ErrorOrConsentMapper.
                QoEDelegate.forwardErrorOrConsent((ErrorOrConsentMapper) this.callback, p0);
                return;
            case 2:
                PaywallEspnBrain.forwardErrorOrConsent((ErrorOrConsentMapper) this.callback, p0);
                return;
            default:
                AccountLinkPresenter.forwardRecoveryCallback((RecoveryCallback) this.callback, p0);
                return;
        }
    }
}
