/*
 * Consumer that forwards each emitted item to one of three handlers chosen by index, casting the
 * held function for each.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.h2;

import com.fentatia.player.delegates.QoEDelegate;
import com.evtetec.webapp.core.engine.WebAppEngine;
import com.evtetec.webapp.core.engine.WebAppLoadFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaWebAppConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaWebAppConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 needs a ConvivaInsertionFunction, 1 an h2 and any other index a
        // WebAppLoadFunction, each passed before the item. A mismatched type throws
        // ClassCastException when the first item arrives.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitAlert((ConvivaInsertionFunction) this.function, obj);
                return;
            case 1:
                QoEDelegate.acceptInitialize6((h2) this.function, obj);
                return;
            default:
                WebAppEngine.acceptLoadResult((WebAppLoadFunction) this.function, obj);
                return;
        }
    }
}
