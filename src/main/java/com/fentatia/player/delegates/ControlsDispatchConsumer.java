/*
 * An RxJava Consumer that routes each emitted value, together with a stored target, to one of
 * three receivers chosen by kind: the controls view handler, the up-next handler, or the target
 * itself used as a seeking callback.
 */
package com.fentatia.player.delegates;

import com.solrotix.disney.media.player.features.seeking.SeekingCallback;

import io.reactivex.functions.Consumer;

public final class ControlsDispatchConsumer implements Consumer {
    /**
     * Values 0 and 1 pick the static handlers, and any other value treats the target as the
     * callback.
     */
    public final int kind;
    public final Object target;

    public ControlsDispatchConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsViewDelegate.acceptControlsEvent((ControlsViewDelegate) this.target, obj);
                return;
            case 1:
                UpNextTimeDelegate.acceptUpNextEvent((UpNextTimeDelegate) this.target, obj);
                return;
            default:
                ((SeekingCallback) this.target).invoke(obj);
                return;
        }
    }
}
