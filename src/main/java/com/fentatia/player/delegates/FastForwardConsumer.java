/*
 * Adapts a Kotlin function into an RxJava Consumer that forwards each value through a helper
 * picked by kind. Kinds 0 to 2 pass the value and the uncast function to FastForwardInputDelegate,
 * BufferCounterDelegate and DeviceDrmStatus respectively. Every other kind casts the target to p1
 * and passes it, ahead of the value, to DefaultDeviceAccessContextHelper.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferCounterDelegate;
import com.fentatia.player.services.mediadrm.DeviceDrmStatus;
import com.jalnovo.sdk.internal.token.DefaultDeviceAccessContextHelper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FastForwardConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public FastForwardConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                FastForwardInputDelegate.forwardToFunction(obj, this.target);
                return;
            case 1:
                BufferCounterDelegate.dispatchValue(obj, this.target);
                return;
            case 2:
                DeviceDrmStatus.invokeConsumer(obj, this.target);
                return;
            default:
                // Only this branch constrains the target's concrete type, so a mismatch surfaces
                // as ClassCastException on the first emission.
                DefaultDeviceAccessContextHelper.acceptWithCallback((androidx.compose.foundation.text.input.internal.p1) this.target, obj);
                return;
        }
    }
}
