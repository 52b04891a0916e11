/*
 * Dispatches each accepted value to one of six targets according to a construction-time case
 * index, passing the stored callback along under the type each target needs. Unlike the other
 * branches, the default calls the callback directly instead of going through a static forwarder.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.text.v3;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.delegates.ErrorFunction;
import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;
import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.jalnovo.sdk.internal.sockets.DefaultSocketManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaActionConsumerWithDefault implements Consumer {
    /**
     * Values 0 to 4 pick a named forwarder; every other value, negatives included, invokes the
     * callback.
     */
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaActionConsumerWithDefault(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardDefaultActionEvent(p0, this.callback);
                return;
            case 1:
                QoEDelegate.forwardError((ErrorFunction) this.callback, p0);
                return;
            case 2:
                TrickPlayImageViewDelegate.forwardError((ErrorFunction) this.callback, p0);
                return;
            case 3:
                // The callback must implement v3, otherwise the cast throws ClassCastException
                // before anything is forwarded.
                AuthDisneyBrain.forwardEvent((v3) this.callback, p0);
                return;
            case 4:
                DefaultSocketManager.forwardError((ErrorFunction) this.callback, p0);
                return;
            default:
                ((ErrorFunction) this.callback).invoke(p0);
                return;
        }
    }
}
