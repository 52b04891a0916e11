/*
 * Kind 0 applies livePauseTransition to target (as a_2), a Live state and a Pause event. Any other
 * kind passes an AndroidComposeMviView target, the first argument and the second argument as an
 * Integer to renderContent.
 */
package com.evtetec.dmp.media3;

import com.evtetec.mvi.view.AndroidComposeMviView;

import kotlin.jvm.functions.Function2;

/** Two-argument callback that dispatches on {@code kind} using the captured {@code target}. */
public final class LivePointFunction implements Function2 {
    public final int kind;
    public final Object target;

    public LivePointFunction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p, Object q) {
        // Each case casts its arguments, so a mismatch throws ClassCastException.
        switch (kind) {
            case 0: return LivePointProvider.livePauseTransition((com.tinder.a.c.a_2) target, (LivePointProvider.State.Live) p, (LivePointProvider.Event.Pause) q);
            default: return AndroidComposeMviView.renderContent((AndroidComposeMviView) target, (androidx.compose.runtime.o) p, (Integer) q);
        }
    }
}
