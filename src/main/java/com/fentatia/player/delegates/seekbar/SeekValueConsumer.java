/*
 * Consumer that passes each emitted item, followed by the stored function, to
 * RampSeekAndSkipDelegate.acceptSubscriber, with no selector or cast involved.
 */
package com.fentatia.player.delegates.seekbar;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekValueConsumer implements Consumer {
    public final Function1 function;

    public SeekValueConsumer(Function1 function) {
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        RampSeekAndSkipDelegate.acceptSubscriber(obj, this.function);
    }
}
