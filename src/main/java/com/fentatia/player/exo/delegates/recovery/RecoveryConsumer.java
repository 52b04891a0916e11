/*
 * Adapts an RxJava Consumer callback to one of four static handlers, each given the wrapped Kotlin
 * function and the emitted value; nothing is returned, so each case ends after its single call.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.commerce.container.ContainerEventDispatchFunction;
import com.evtetec.cuento.webapp.paywall.espn.ErrorAndConsentMapper;
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;
import com.evtetec.webapp.core.engine.brains.CoreBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Runs one of several consumer bodies, chosen by {@code caseIndex}. */
public final class RecoveryConsumer implements Consumer {

    public final int caseIndex;

    /**
     * Held as a plain Function1 but downcast per case, so the instance passed in must have the
     * concrete type the chosen case expects, or accept throws ClassCastException.
     */
    public final Function1 function;

    public RecoveryConsumer(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int caseIndex = this.caseIndex;
        Function1 function = this.function;
        // Case 1 and the default both cast to the same mapper type but call different static
        // handlers.
        switch (caseIndex) {
            case 0:
                DecoderRecoveryDelegate.dispatchTime((BrazeOrRecoveryFunction) function, obj);
                return;
            case 1:
                PaywallEspnBrain.invokePaywallTagErrorHandler((ErrorAndConsentMapper) function, obj);
                return;
            case 2:
                AccountLinkPresenter.invokeConsumer((ContainerEventDispatchFunction) function, obj);
                return;
            default:
                CoreBrain.notifyAnalyticsResult((ErrorAndConsentMapper) function, obj);
                return;
        }
    }
}
