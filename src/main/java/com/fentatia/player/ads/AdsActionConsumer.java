/*
 * Routes each value from an RxJava stream to one of three receivers, chosen by the kind code fixed
 * at construction. Kinds 0 and 1 use the branches below, and any other kind falls through to the
 * default branch, so a kind is never rejected.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.LoadingIndicatorDelegate;
import com.solrotix.articleviewer.view.ArticleViewerSetup;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsActionConsumer implements Consumer {
    /**
     * Chosen once at construction and never changed, so every accept call on this instance takes
     * the same branch.
     */
    public final int kind;
    /**
     * Declared as Object because its real type depends on kind; it must match the cast in that
     * kind's branch, or accept throws ClassCastException.
     */
    public final Object target;

    public AdsActionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DefaultPlaybackSession.invokeCallback(obj, (Function1) this.target);
                return;
            case 1:
                ((LoadingIndicatorDelegate) this.target).onPlaybackChanged((Boolean) obj);
                return;
            default:
                ((ArticleViewerSetup) this.target).invoke(obj);
                return;
        }
    }
}
