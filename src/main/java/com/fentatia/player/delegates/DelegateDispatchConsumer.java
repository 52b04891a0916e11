/*
 * An RxJava Consumer whose target has a different type for each kind: a ContentAdvisoryDelegate
 * for 0, a Function1 listener for 1, and an event sink otherwise. Each accepted value goes to the
 * matching static forwarder.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.telemetry.dust.DustEventSink;
import com.jalnovo.sdk.internal.telemetry.dust.DustExtensionsKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DelegateDispatchConsumer implements Consumer {
    public final int kind;
    /**
     * Typed as Object because its type depends on kind, so a mismatched pair fails at the cast in
     * accept, not at construction.
     */
    public final Object target;

    public DelegateDispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ContentAdvisoryDelegate.acceptAdvisoryEvent((ContentAdvisoryDelegate) this.target, obj);
                return;
            case 1:
                TimeProgressBarDelegate.invokeListener(obj, (Function1) this.target);
                return;
            default:
                DustExtensionsKt.forwardToSink((DustEventSink) this.target, obj);
                return;
        }
    }
}
