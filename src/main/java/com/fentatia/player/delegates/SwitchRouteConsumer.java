/*
 * RxJava Consumer that forwards each item, with a stored callback, to a new-media handler for
 * remaining time text, a playback change handler in retry recovery, or a foreground error handler
 * in the fantasy app view model, chosen by kind.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.RetryDelegate;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchRouteConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchRouteConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 both cast the callback to f from the same package, so one callback
                // class serves both routes.
                RemainingTimeTextViewDelegate.acceptNewMediaEvent((androidx.compose.foundation.text.contextmenu.internal.f) this.target, obj);
                return;
            case 1:
                RetryDelegate.acceptPlaybackChange((androidx.compose.foundation.text.contextmenu.internal.f) this.target, obj);
                return;
            default:
                // The default casts to e rather than f.
                FantasyApplicationViewModel.acceptForegroundError((androidx.compose.foundation.text.contextmenu.internal.e) this.target, obj);
                return;
        }
    }
}
