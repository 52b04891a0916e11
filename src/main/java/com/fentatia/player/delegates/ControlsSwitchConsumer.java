/*
 * Turns a Kotlin function into an RxJava Consumer whose behaviour depends on the kind given at
 * construction. Kind 0 hands the target, as a ListUpdateFunction, to ControlsViewDelegate. Kind 1
 * hands it, as a DrmUpdateFunction, to DefaultAccessContextUpdater. Kind 2 and every higher kind
 * call invoke on it directly.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.media.drm.DrmUpdateFunction;
import com.jalnovo.sdk.internal.token.DefaultAccessContextUpdater;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ControlsSwitchConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public ControlsSwitchConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ControlsViewDelegate.invokeListUpdate((ListUpdateFunction) this.target, obj);
                return;
            case 1:
                DefaultAccessContextUpdater.invokeDrmUpdateFunction((DrmUpdateFunction) this.target, obj);
                return;
            case 2:
                ((ListUpdateFunction) this.target).invoke(obj);
                return;
            default:
                ((ListUpdateFunction) this.target).invoke(obj);
                return;
        }
    }
}
