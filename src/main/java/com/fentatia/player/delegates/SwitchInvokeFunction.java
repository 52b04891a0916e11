/*
 * Kotlin one-argument function with no bound target: kind picks the static mapper that receives
 * the argument. The mappers test a Boolean for false, convert an RxOptional for the track
 * selector, test for a resume lifecycle event, or turn a foreground event into boot type and time.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.trackselector.AdAwareTrackSelector;
import com.fentatia.player.util.RxOptional;
import com.evtetec.commerce.container.injection.CommerceContainerMviModule;
import com.evtetec.mvi.relay.AppLifecycleEvent;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.jvm.functions.Function1;

public final class SwitchInvokeFunction implements Function1 {
    public final int kind;

    public SwitchInvokeFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return AdQoEDelegate.isFalse((Boolean) obj);
            case 1:
                return AdAwareTrackSelector.fromRxOptional((RxOptional) obj);
            case 2:
                return CommerceContainerMviModule.isResumeEvent((LifecycleEvent) obj);
            // The default branch requires an AppLifecycleEvent.Foreground argument, so any other
            // lifecycle event fails the cast.
            default:
                return FantasyApplicationViewModel.toBootTypeAndTime((AppLifecycleEvent.Foreground) obj);
        }
    }
}
