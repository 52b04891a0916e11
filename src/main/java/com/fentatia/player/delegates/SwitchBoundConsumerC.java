/*
 * RxJava Consumer with three branches chosen by kind: a time signal for the completion-percentage
 * delegate, a value handed to the ramp seek delegate together with a callback, or a register-later
 * subscribe step in onboarding. The target is stored untyped and cast inside each branch.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchBoundConsumerC implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchBoundConsumerC(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PercentageCompletionDelegate.onTimeSignal((PercentageCompletionDelegate) this.target, obj);
                return;
            case 1:
                RampSeekAndSkipDelegate.acceptValue(obj, (Function1) this.target);
                return;
            // Every kind other than 0 and 1 ends here and needs a target of type f2.
            default:
                OnboardingResultFactory.onRegisterLaterSubscribe((androidx.compose.animation.core.f2) this.target, obj);
                return;
        }
    }
}
