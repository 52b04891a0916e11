/*
 * Consumer that passes each emitted item to one of three handlers by index, casting the held
 * target to the type that handler takes.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.text.k2;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaMeasureConsumer implements Consumer {
    public final int index;
    public final Object target;

    public ConvivaMeasureConsumer(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 needs a Function1 target and gives the item first. Index 1 needs a
        // TrickPlayImageViewDelegate and any other index a k2, each given before the item.
        switch (this.index) {
            case 0:
                BamPlayerClientMeasureInterface.invokeBufferedTimeConsumer(obj, (Function1) this.target);
                return;
            case 1:
                TrickPlayImageViewDelegate.handleDelegateEvent((TrickPlayImageViewDelegate) this.target, obj);
                return;
            default:
                AuthDisneyBrain.acceptLogoutResult((k2) this.target, obj);
                return;
        }
    }
}
