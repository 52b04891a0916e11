/*
 * Adapts a captured Function1 into an RxJava Consumer that forwards each item, followed by the
 * function, to a controls listener, a title-text callback or a zip-with-latest consumer helper,
 * chosen by case id.
 */
package com.fentatia.player.delegates;

import com.evtetec.extension.rx.ZipWithLatestFromKt;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ZipLatestConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public ZipLatestConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // No branch casts the function, so any Function1 works with any id.
        switch (this.caseId) {
            case 0:
                ControlsViewDelegate.invokeListener(obj, this.captured);
                return;
            case 1:
                TitleTextViewDelegate.callFunction(obj, this.captured);
                return;
            default:
                ZipWithLatestFromKt.applyConsumerCopy(obj, this.captured);
                return;
        }
    }
}
