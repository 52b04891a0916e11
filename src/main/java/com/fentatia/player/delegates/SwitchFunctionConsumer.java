/*
 * RxJava Consumer that hands each item and a stored callback to one of three static handlers by
 * kind: a position-reached time check, an identity deletion consumer in web auth, or a widget
 * update job's component list consumer.
 */
package com.fentatia.player.delegates;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;
import com.evtetec.cuento.webapp.auth.disney.IdentityResultMapper;
import com.evtetec.ui.widgets.widget.update.BaseWidgetUpdateJobService;
import com.evtetec.ui.widgets.widget.update.ComponentListUpdater;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchFunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchFunctionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the item first and the callback second, the reverse of the other
                // two branches.
                PositionReachedDelegate.invokeOnTimeChanged(obj, this.target);
                return;
            case 1:
                AuthDisneyBrain.acceptDeletionConsumer((IdentityResultMapper) this.target, obj);
                return;
            // Any kind other than 0 or 1 needs a ComponentListUpdater callback.
            default:
                BaseWidgetUpdateJobService.invokeConsumer((ComponentListUpdater) this.target, obj);
                return;
        }
    }
}
