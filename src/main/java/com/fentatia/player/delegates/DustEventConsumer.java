/*
 * Consumes each emitted item by kind. Kind 0 forwards it to handleSeekBarCancelled on a
 * TimeProgressBarDelegate target, and kind 1 passes it to acceptDustEvent. All other kinds call
 * invoke on the target directly. The target is cast in each branch, so its runtime type must match
 * the kind.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.telemetry.dust.DustExtensionsKt;

import io.reactivex.functions.Consumer;

public final class DustEventConsumer implements Consumer {
    // Selects the call that accept makes.
    public final int kind;
    public final Object target;

    public DustEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Both outcomes of this test call invoke on the same cast target, so kind 2
                // behaves exactly like kind 3 or any higher or negative kind.
                if (i != 2) {
                    ((com.solrotix.analytics.tracker.nielsen.video.WebAppSuccessConsumer) this.target).invoke(obj);
                } else {
                    ((com.solrotix.analytics.tracker.nielsen.video.WebAppSuccessConsumer) this.target).invoke(obj);
                }
            } else {
                DustExtensionsKt.acceptDustEvent((com.jalnovo.sdk.internal.telemetry.dust.DustEventFunction) this.target, obj);
            }
        } else {
            TimeProgressBarDelegate.handleSeekBarCancelled((TimeProgressBarDelegate) this.target, obj);
        }
    }
}
