/*
 * Makes an RxJava Consumer from a function of type androidx.compose.foundation.text.selection.j1.
 * Ids 0 and 1 pass the function and value to MediaStuckDelegate.forwardActiveBreak and
 * DefaultHeartbeatEventDispatcher.acceptSavePlayhead, and any other id invokes the function
 * directly.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerDispatch implements Consumer {

    // Selects which call accept makes.
    public final int id;

    /**
     * Each branch casts to the same j1 type, so, unlike the sibling consumers, the required type
     * does not vary with id.
     */
    public final Function1 function;

    public FunctionConsumerDispatch(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                MediaStuckDelegate.forwardActiveBreak((androidx.compose.foundation.text.selection.j1) this.function, obj);
                return;
            case 1:
                DefaultHeartbeatEventDispatcher.acceptSavePlayhead((androidx.compose.foundation.text.selection.j1) this.function, obj);
                return;
            default:
                ((androidx.compose.foundation.text.selection.j1) this.function).invoke(obj);
                return;
        }
    }
}
