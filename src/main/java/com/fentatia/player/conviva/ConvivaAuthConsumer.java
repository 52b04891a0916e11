/*
 * Consumer that sends each emitted item to one of three handlers by index, casting the held target
 * to the type each handler takes.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.ProfileSwitchFunction;
import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaAuthConsumer implements Consumer {
    public final int index;
    public final Object target;

    public ConvivaAuthConsumer(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Argument order differs by branch: index 0 passes the item before the target, while 1 and
        // the default pass the target first, matching each helper's signature.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitSignal(obj, (Function1) this.target);
                return;
            case 1:
                TrickPlayImageViewDelegate.handleDelegateUpdate((TrickPlayImageViewDelegate) this.target, obj);
                return;
            default:
                AuthDisneyBrain.acceptAttachEvent((ProfileSwitchFunction) this.target, obj);
                return;
        }
    }
}
