/*
 * Consumer over a stored Function1 with three routes chosen by the constructor's selector:
 * AdQoEDelegate.forwardEvent7, TokenRefreshEventProcessor.acceptRefreshEvent and
 * FantasyApplicationViewModel.acceptNewRelicDidSession.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor;
import com.solrotix.disney.media.player.features.ads.AdBreakStateSelector;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerP implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerP(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // The value goes first and the Function1 stays uncast.
                AdQoEDelegate.forwardEvent7(obj, this.target);
                return;
            case 1:
                // The target must be of the Compose text type cast here.
                TokenRefreshEventProcessor.acceptRefreshEvent((androidx.compose.ui.text.d0) this.target, obj);
                return;
            // Selectors 2 and above, or negative, need an AdBreakStateSelector target, cast before
            // the helper sees it.
            default:
                FantasyApplicationViewModel.acceptNewRelicDidSession((AdBreakStateSelector) this.target, obj);
                return;
        }
    }
}
