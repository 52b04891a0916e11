/*
 * Fans each accepted value out to one of seven branches, selected by the case index given when the
 * consumer is built. Index 0 goes to ConvivaBindings and index 1 to QoEDelegate; the remaining
 * indexes go to recovery-action and error-dispatch forwarders in other classes. The callback is
 * cast per branch, so its runtime type must fit the index chosen.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate;
import com.fentatia.player.exo.delegates.recovery.RecoveryActionFunction;
import com.evtetec.braze.BrazeDelegateKt;
import com.evtetec.braze.BrazeErrorDispatchFunction;
import com.evtetec.mediaplayer.fullscreen.dmp.view.FullscreenDmpView;
import com.evtetec.webapp.core.engine.WebAppEngine;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaMultiConsumer implements Consumer {
    public final int caseIndex;
    /**
     * CaseDispatchCallback for 0, RecoveryActionFunction for 2 and 4, BrazeErrorDispatchFunction
     * for 3, 5 and anything above 5 or below 0; index 1 takes any Function1.
     */
    public final Function1 callback;
    public ConvivaMultiConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardMultiEvent((CaseDispatchCallback) this.callback, p0);
                return;
            case 1:
                // The only branch that passes the value before the callback.
                QoEDelegate.invokeCallback(p0, this.callback);
                return;
            case 2:
                DecoderRecoveryDelegate.forwardRecoveryAction((RecoveryActionFunction) this.callback, p0);
                return;
            case 3:
                BrazeDelegateKt.forwardErrorDispatch((BrazeErrorDispatchFunction) this.callback, p0);
                return;
            case 4:
                FullscreenDmpView.forwardRecoveryAction((RecoveryActionFunction) this.callback, p0);
                return;
            case 5:
                WebAppEngine.forwardErrorDispatch((BrazeErrorDispatchFunction) this.callback, p0);
                return;
            default:
                DefaultEventEdgeManager.forwardErrorDispatch((BrazeErrorDispatchFunction) this.callback, p0);
                return;
        }
    }
}
