/*
 * RxJava Consumer that routes each item to one of four handlers by kind: the seek permission
 * delegate with a callback, the excessive-buffering timeout when buffering stops, the AMP
 * manager's asset-started handler, or a direct invoke on the target. Each branch casts the untyped
 * target first.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.ExcessiveBufferingTimeoutDelegate;
import com.jalvivik.nve.player.mel.AmpManager;
import com.jalvivik.nve.player.mel.AssetStartedHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchBoundConsumerB implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchBoundConsumerB(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                JumpingPermittedDelegate.onSeekableEvent(obj, (Function1) this.target);
                return;
            case 1:
                ExcessiveBufferingTimeoutDelegate.onBufferingStopped((ExcessiveBufferingTimeoutDelegate) this.target, obj);
                return;
            case 2:
                AmpManager.invokeAssetStartedHandler((AssetStartedHandler) this.target, obj);
                return;
            // Casts the target to q and calls its invoke with the item, with no static helper in
            // between.
            default:
                ((androidx.compose.foundation.text.modifiers.q) this.target).invoke(obj);
                return;
        }
    }
}
