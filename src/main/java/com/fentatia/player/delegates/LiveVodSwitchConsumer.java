/*
 * Sends each item an RxJava stream emits to one of three static handlers, chosen by the case id
 * fixed at construction, and passes the captured object along. Id 0 delivers a playlist value to a
 * function, id 1 reports a buffering-state change to its delegate, and other ids call a
 * token-exchange callback.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.HideViewsWhileBufferingDelegate;
import com.jalnovo.sdk.internal.token.DefaultTokenExchangeManager;
import com.jalnovo.sdk.internal.token.TokenExchangeCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LiveVodSwitchConsumer implements Consumer {
    public final int caseId;
    public final Object captured;

    public LiveVodSwitchConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // Here the captured object is cast to Function1 and comes after the item in the
                // argument list.
                LiveAndVodViewsDelegate.acceptPlaylistValue(obj, (Function1) this.captured);
                return;
            case 1:
                HideViewsWhileBufferingDelegate.onBufferingStateChanged((HideViewsWhileBufferingDelegate) this.captured, obj);
                return;
            default:
                DefaultTokenExchangeManager.invokeExchangeCallback((TokenExchangeCallback) this.captured, obj);
                return;
        }
    }
}
