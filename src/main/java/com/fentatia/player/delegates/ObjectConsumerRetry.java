/*
 * RxJava Consumer that pairs a stored target with each value and routes them by id. Id 0 goes to
 * JumpingPermittedDelegate.forwardUpdate, 1 to ExcessiveDiscontinuityBufferDelegate.handleEvent,
 * and higher ids to AmpManager.invokeBeginResolveHandler.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveDiscontinuityBufferDelegate;
import com.jalvivik.nve.player.mel.AmpManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ObjectConsumerRetry implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Object target;

    public ObjectConsumerRetry(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The target must be a Function1 here, and it follows the value.
                JumpingPermittedDelegate.forwardUpdate(obj, (Function1) this.target);
                return;
            case 1:
                // The target is the buffer delegate itself, passed to its own static handler.
                ExcessiveDiscontinuityBufferDelegate.handleEvent((ExcessiveDiscontinuityBufferDelegate) this.target, obj);
                return;
            default:
                // For higher ids the target must be a com.braze.ui.k.
                AmpManager.invokeBeginResolveHandler((com.braze.ui.k) this.target, obj);
                return;
        }
    }
}
