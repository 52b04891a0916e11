/*
 * Consumer with two routes. Selector 0 gives each item and the stored function to
 * SeekBarViewModel.dispatch5. Any other value casts the function to MappingFunction and passes it
 * first, then the item, to DefaultCourier.consumeValue.
 */
package com.fentatia.player.delegates.seekbar;

import com.evtetec.courier.DefaultCourier;
import com.evtetec.courier.MappingFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SeekCourierConsumer implements Consumer {
    public final int selector;
    public final Function1 function;

    public SeekCourierConsumer(Function1 function, int selector) {
        this.selector = selector;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                SeekBarViewModel.dispatch5(obj, this.function);
                return;
            default:
                // Throws ClassCastException if the stored function is not a MappingFunction.
                DefaultCourier.consumeValue((MappingFunction) this.function, obj);
                return;
        }
    }
}
