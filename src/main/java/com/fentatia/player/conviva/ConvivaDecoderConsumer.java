/*
 * Forwards each emitted item, with the held function, to one of two handlers chosen by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaDecoderConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaDecoderConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The function must be a ConvivaAdErrorMapper for index 0 and a DecoderRecoveryFunction
        // for any other index, or the cast throws when an item arrives.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitHint((ConvivaAdErrorMapper) this.function, obj);
                return;
            default:
                DecoderRecoveryDelegate.handleRecoveryEvent((DecoderRecoveryFunction) this.function, obj);
                return;
        }
    }
}
