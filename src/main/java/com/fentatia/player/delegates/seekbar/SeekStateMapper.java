/*
 * Function1 whose selector chooses between two handlers, and the static call's result is returned.
 * Selector 0 handles a Boolean cancel signal on the captured RampSeekAndSkipDelegate. Any other
 * value sends a Throwable as an anonymous login error through the captured
 * OnboardingResultFactory.
 */
package com.fentatia.player.delegates.seekbar;

import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import kotlin.jvm.functions.Function1;

public final class SeekStateMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public SeekStateMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return RampSeekAndSkipDelegate.handleCancelSignal((RampSeekAndSkipDelegate) this.captured, (Boolean) obj);
            default:
                return OnboardingResultFactory.sendAnonymousLoginError((OnboardingResultFactory) this.captured, (Throwable) obj);
        }
    }
}
