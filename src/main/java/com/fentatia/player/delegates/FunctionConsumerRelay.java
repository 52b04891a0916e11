/*
 * Bridges a Kotlin Function1 into an RxJava Consumer with three routes. Id 0 goes to
 * PerformanceMonitoringDelegate.forwardNewMedia, 1 to SeekBarMarkerDelegate.forwardEvent, and any
 * other id to OnboardingResultFactory.onAnonymousLoginError.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.SeekBarMarkerDelegate;
import com.fentatia.player.delegates.seekbar.SeekStateMapper;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerRelay implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerRelay(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 pass the value first and accept any Function1 uncast.
                PerformanceMonitoringDelegate.forwardNewMedia(obj, this.function);
                return;
            case 1:
                SeekBarMarkerDelegate.forwardEvent(obj, this.function);
                return;
            default:
                // For ids above 1 the function must be a SeekStateMapper, and it is passed ahead
                // of the value.
                OnboardingResultFactory.onAnonymousLoginError((SeekStateMapper) this.function, obj);
                return;
        }
    }
}
