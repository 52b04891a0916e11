/*
 * Exposes ContentReactionMviModule.toDialogCancelledIntent as a Kotlin Function1, casting each
 * argument to DialogCancelled before converting it.
 */
package com.evtetec.reactions.injection;

import com.evtetec.mvi.relay.DialogCancelled;

import kotlin.jvm.functions.Function1;

public final class DialogCancelledFunction implements Function1 {
    public DialogCancelledFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return ContentReactionMviModule.toDialogCancelledIntent((DialogCancelled) obj);
    }
}
