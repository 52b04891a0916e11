/*
 * An RxJava Consumer with three routes by kind: a loading indicator's waiting-for-user-interaction
 * handler, a worker callback forwarder, or a tracking handler invoked directly with the value.
 */
package com.fentatia.player.delegates;

import com.fentatia.sdk4.internal.media.offline.workers.OfflineWorkerCallback;
import com.jalnovo.sdk.internal.android.sinks.DustEdgeSink;
import com.solrotix.articleviewer.view.ArticleTrackingHandler;

import io.reactivex.functions.Consumer;

public final class LoadingDispatchConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public LoadingDispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ((LoadingIndicatorDelegate) this.target).onWaitingForUserInteraction((Boolean) obj);
                return;
            case 1:
                DustEdgeSink.forwardToWorkerCallback((OfflineWorkerCallback) this.target, obj);
                return;
            default:
                ((ArticleTrackingHandler) this.target).invoke(obj);
                return;
        }
    }
}
