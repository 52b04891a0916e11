/*
 * An RxJava Consumer that sends each value either to the skip view's controls-visible handler with
 * the stored function for kind 0, or to a seen-video save handler for any other kind.
 */
package com.fentatia.player.delegates;

import com.evtetec.espnbetsheet.view.ui.ComposableBooleanHandler;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResultFactory;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SkipDispatchConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public SkipDispatchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                SkipViewDelegate.acceptControlsVisible(obj, this.function);
                return;
            default:
                // This branch needs the function to be a ComposableBooleanHandler, while kind 0
                // accepts any Function1.
                DmpResultFactory.acceptSeenVideoSave((ComposableBooleanHandler) this.function, obj);
                return;
        }
    }
}
