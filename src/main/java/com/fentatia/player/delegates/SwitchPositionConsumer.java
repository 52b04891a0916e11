/*
 * RxJava Consumer that forwards each item, with its stored callback, to a seek check in the
 * position-reached delegate, a speed indicator event, or a profile update consumer for session
 * events, chosen by kind.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.trickplay.SpeedIndicatorsDelegate;
import com.evtetec.brand.errorview.injection.ErrorViewSwitchFunction;
import com.evtetec.marketingprivacy.profile.ProfileUpdateProviderDs;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchPositionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public SwitchPositionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PositionReachedDelegate.invokeOnSeek(obj, this.target);
                return;
            case 1:
                SpeedIndicatorsDelegate.forwardSpeedEvent(obj, this.target);
                return;
            // The default narrows the callback to ErrorViewSwitchFunction, while kinds 0 and 1
            // accept any Function1.
            default:
                ProfileUpdateProviderDs.consumeSessionEvent((ErrorViewSwitchFunction) this.target, obj);
                return;
        }
    }
}
