/*
 * RxJava Consumer that sends each value plus a stored target to one of three static handlers. Id 0
 * goes to ControlsTimerDelegate.dispatchUiTouched, 1 to TimeProgressBarDelegate.clearSeekHandler,
 * and higher ids to DefaultMviViewModel.consumeSideEffect.
 */
package com.fentatia.player.delegates;

import com.evtetec.mvi.DefaultMviViewModel;

import io.reactivex.functions.Consumer;

public final class ObjectConsumerRouter implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Object target;

    public ObjectConsumerRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Id 0 and ids above 1 share the CommerceTimeoutNielsenDispatcher target type.
                ControlsTimerDelegate.dispatchUiTouched((CommerceTimeoutNielsenDispatcher) this.target, obj);
                return;
            case 1:
                // Id 1 needs the TimeProgressBarDelegate itself as the target.
                TimeProgressBarDelegate.clearSeekHandler((TimeProgressBarDelegate) this.target, obj);
                return;
            default:
                DefaultMviViewModel.consumeSideEffect((CommerceTimeoutNielsenDispatcher) this.target, obj);
                return;
        }
    }
}
