/*
 * Adapts one of two Kotlin functions to an RxJava Consumer, so that it can run on each emitted
 * item. The int given to the constructor picks the branch in accept(). The stored function must
 * have the matching concrete type, or the cast throws ClassCastException.
 */
package com.evtetec.purchase;

import com.fentatia.player.delegates.LongUnitOrPurchaseFunction;
import com.solrotix.articleviewer.view.ArticleViewerFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DispatchConsumer implements Consumer {
    public final Function1 function;
    // Selects which action accept() runs: 0 for the purchase connect action, anything else for the article viewer function.
    public final int kind;

    public DispatchConsumer(Function1 function1, int n) {
        this.kind = n;
        this.function = function1;
    }

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            default: {
                ((ArticleViewerFunction)this.function).invoke(object);
                return;
            }
            // Case 0 has no body, so it leaves the switch and reaches the connect action below.
            case 0: 
        }
        FentatiaPurchaseProvider.invokeConnectAction((LongUnitOrPurchaseFunction)this.function, object);
    }
}
