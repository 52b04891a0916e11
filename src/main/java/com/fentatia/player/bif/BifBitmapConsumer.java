/*
 * Implements RxJava's Consumer for three subscriber callbacks, selected by index. accept passes
 * the emitted item, untouched, to a static helper together with the target cast to that helper's
 * type.
 */
package com.fentatia.player.bif;

import androidx.compose.foundation.text.j2;

import com.fentatia.player.delegates.PositionReachedDelegate;
import com.evtetec.nielsen.NielsenReceiver;

import io.reactivex.functions.Consumer;

public final class BifBitmapConsumer implements Consumer {
    public final int index;
    public final Object target;

    public BifBitmapConsumer(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 feeds a BifBitmapCallback and 1 a PositionReachedDelegate. Any other value casts
        // the target to j2, and each helper receives the target before the item.
        switch (this.index) {
            case 0:
                BifBitmapManager.forwardToCallback((BifBitmapCallback) this.target, obj);
                return;
            case 1:
                PositionReachedDelegate.resetOnNewMedia((PositionReachedDelegate) this.target, obj);
                return;
            default:
                NielsenReceiver.forwardToFunction((j2) this.target, obj);
                return;
        }
    }
}
