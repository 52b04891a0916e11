/*
 * Consumer over a stored Function1 whose selector, fixed at construction, sends each value to a
 * static helper in PlaybackSessionDelegate, SeekStartTimeTextViewDelegate or
 * OnboardingResultFactory.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.SeekStartTimeTextViewDelegate;
import com.evtetec.mydisney.viewmodel.DisposableHandler;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerF implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerF(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // The target must be of the Compose type cast here; a Function1 of any other class
                // throws ClassCastException on the first value.
                PlaybackSessionDelegate.consumeItem((androidx.compose.foundation.text.j2) this.target, obj);
                return;
            case 1:
                SeekStartTimeTextViewDelegate.dispatchToFunction(obj, this.target);
                return;
            default:
                // The default needs a DisposableHandler target.
                OnboardingResultFactory.onRegistrationSubscribe((DisposableHandler) this.target, obj);
                return;
        }
    }
}
