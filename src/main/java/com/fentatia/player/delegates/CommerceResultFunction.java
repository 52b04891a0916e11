/*
 * Serves as a Function1 whose invoke maps its argument through one of three static methods chosen
 * by kind and returns that method's result. Target and argument are both cast in each branch. Kind
 * 0 needs a ControlsTimerDelegate and a Long, kind 1 a CommerceContainerResultFactory and
 * PaywallRepositoryArguments, and any other kind an AndroidMviCycleConnectOnResumeIntentSource and
 * a LifecycleEvent.Resume.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.PaywallRepositoryArguments;
import com.evtetec.commerce.container.viewmodel.CommerceContainerResultFactory;
import com.evtetec.mvi.AndroidMviCycleConnectOnResumeIntentSource;
import com.evtetec.mvi.relay.LifecycleEvent;

import kotlin.jvm.functions.Function1;

public final class CommerceResultFunction implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;
    public final Object target;

    public CommerceResultFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            // A null argument passes the Long cast, because casting null never fails in Java.
            return ControlsTimerDelegate.hideControlsOnTick((ControlsTimerDelegate) this.target, (Long) obj);
        }
        if (i != 1) {
            return AndroidMviCycleConnectOnResumeIntentSource.resolveIntentOnResume((AndroidMviCycleConnectOnResumeIntentSource) this.target, (LifecycleEvent.Resume) obj);
        }
        return CommerceContainerResultFactory.purchaserRoadblockPaywallCheck((CommerceContainerResultFactory) this.target, (PaywallRepositoryArguments) obj);
    }
}
