/*
 * Routes each accepted value, by a selector fixed in the constructor, either to
 * LoadingIndicatorDelegate.onBufferEvent or to ValidationBuffer.invokeErrorConsumer, casting the
 * stored target to match.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferEvent;
import com.evtetec.mydisney.injection.DispatchingFunction1;
import com.jalnovo.sdk.eventedge.ValidationBuffer;

import io.reactivex.functions.Consumer;

public final class BufferedValueConsumerB implements Consumer {
    public final int selector;
    public final Object target;

    public BufferedValueConsumerB(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                // Selector 0 also casts the value, so the stream must emit BufferEvent objects;
                // any other type throws ClassCastException here.
                LoadingIndicatorDelegate.onBufferEvent((LoadingIndicatorDelegate) this.target, (BufferEvent) obj);
                return;
            default:
                ValidationBuffer.invokeErrorConsumer((DispatchingFunction1) this.target, obj);
                return;
        }
    }
}
