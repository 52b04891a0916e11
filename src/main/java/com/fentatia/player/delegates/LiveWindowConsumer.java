/*
 * Adapts a Kotlin function into an RxJava Consumer serving five kinds, with most branches casting
 * the target to ArticleLoadFunction. Kind 0 passes it to LiveWindowEdgeDelegate and kind 2 to
 * CardExtensionsKt. Kind 1 needs a OneIdSessionIdFunction and kind 3 a DownloadScheduleCallback.
 * Any other kind invokes the ArticleLoadFunction directly.
 */
package com.fentatia.player.delegates;

import com.evtetec.mydisney.OneIdSessionIdFunction;
import com.evtetec.mydisney.OneIdSessionRepository;
import com.evtetec.prism.cards.ui.helper.CardExtensionsKt;
import com.jalnovo.sdk.internal.media.offline.DownloadScheduleCallback;
import com.jalnovo.sdk.internal.media.offline.WorkManagerDownloadScheduler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class LiveWindowConsumer implements Consumer {
    public final int kind;
    /**
     * The constructor accepts any Function1; pairing a kind with a target of the wrong type fails
     * only when a value arrives.
     */
    public final Function1 target;

    public LiveWindowConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                LiveWindowEdgeDelegate.acceptNewMedia((ArticleLoadFunction) this.target, obj);
                return;
            case 1:
                OneIdSessionRepository.invokeStartConsumer((OneIdSessionIdFunction) this.target, obj);
                return;
            case 2:
                CardExtensionsKt.invokeArticleLoad((ArticleLoadFunction) this.target, obj);
                return;
            case 3:
                WorkManagerDownloadScheduler.invokeCallback((DownloadScheduleCallback) this.target, obj);
                return;
            default:
                ((ArticleLoadFunction) this.target).invoke(obj);
                return;
        }
    }
}
