/*
 * Consumer whose stored target is read according to the kind code. For kind 0 it is a Function1,
 * passed with the item to the ad time handler. For kind 1 it is a playback session delegate whose
 * playback-ended action runs. Otherwise it is invoked directly with the item.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.PlaybackSessionDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TargetConsumer2 implements Consumer {
    public final int kind;
    public final Object target;

    public TargetConsumer2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InsertionTimeRemainingTextViewDelegate.acceptAdTime(obj, (Function1) this.target);
                return;
            case 1:
                PlaybackSessionDelegate.onPlaybackEndedAction((PlaybackSessionDelegate) this.target, obj);
                return;
            default:
                ((androidx.compose.runtime.snapshots.v) this.target).invoke(obj);
                return;
        }
    }
}
