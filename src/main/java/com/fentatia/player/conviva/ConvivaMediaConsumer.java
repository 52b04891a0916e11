/*
 * Routes each accepted value to one of four handlers according to a fixed case index. Three
 * branches cast the callback to ConvivaStateMapper, so those consumers must be built with one;
 * index 2 passes it uncast.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;
import com.evtetec.paywall.paywall.nudge.AccountLinkPresenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaMediaConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaMediaConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardMediaEvent((ConvivaStateMapper) this.callback, p0);
                return;
            case 1:
                QoEDelegate.forwardMappedState((ConvivaStateMapper) this.callback, p0);
                return;
            case 2:
                // Only this branch accepts any Function1, and it passes the value before the
                // callback.
                DrmPlaybackErrorRecoveryDelegate.invokeCallback(p0, this.callback);
                return;
            default:
                // Every index outside 0 to 2 ends here.
                AccountLinkPresenter.forwardMappedState((ConvivaStateMapper) this.callback, p0);
                return;
        }
    }
}
