/*
 * An RxJava Consumer with three routes by kind: the controls view listener, the up-next dispatcher
 * with the function as a SubtitleCueReduceDispatcher, or invoking the function directly as a
 * DrmCallback.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.media.drm.DrmCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class UpNextDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public UpNextDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsViewDelegate.invokeControlsListener(obj, this.function);
                return;
            case 1:
                UpNextTimeDelegate.forwardToDispatcher((SubtitleCueReduceDispatcher) this.function, obj);
                return;
            default:
                ((DrmCallback) this.function).invoke(obj);
                return;
        }
    }
}
