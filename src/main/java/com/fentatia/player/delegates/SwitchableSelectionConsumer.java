/*
 * Hands each RxJava value and a bound target to one of two static helpers, chosen by an integer
 * fixed at construction. Kind 0 casts the target to PercentageCompletionDelegate and the value to
 * PlaylistType. Any other kind passes the value uncast to OnboardingResultFactory.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.PlaylistType;
import com.evtetec.mydisney.viewmodel.OnboardingResultFactory;

import io.reactivex.functions.Consumer;

/**
 * Consumer that passes each value and a bound target to a handler selected by {@code kind}.
 */
public final class SwitchableSelectionConsumer implements Consumer {

    public final Object target;
    public final int kind;

    public SwitchableSelectionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object input) {
        if (kind == 0) {
            PercentageCompletionDelegate.handlePlaylistType((PercentageCompletionDelegate) target, (PlaylistType) input);
        } else {
            OnboardingResultFactory.onAnonymousLoginSuccess((androidx.compose.foundation.text.g0) target, input);
        }
    }
}
