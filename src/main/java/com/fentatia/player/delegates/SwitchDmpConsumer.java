/*
 * RxJava Consumer that, by kind, either updates the seek bar text delegate with a new time or
 * hands the item, with a MultiTargetFunction, to a DMP analytics session action or to an HTTP
 * envelope poll request.
 */
package com.fentatia.player.delegates;

import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.evtetec.mediaplayer.player.dmp.analytics.MultiTargetFunction;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;

import io.reactivex.functions.Consumer;

public final class SwitchDmpConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchDmpConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 requires a Long item and calls onTimeChanged on the delegate instance itself.
            case 0:
                ((SeekBarTimeAndElapsedTimeTextViewDelegate) this.target).onTimeChanged((Long) obj);
                return;
            case 1:
                DmpAnalyticsAppDataCallback.invokeSessionAction((MultiTargetFunction) this.target, obj);
                return;
            // Kinds other than 0 and 1 fall here and use the same MultiTargetFunction target type
            // as kind 1.
            default:
                DefaultHttpEnvelopeManager.acceptPollRequest((MultiTargetFunction) this.target, obj);
                return;
        }
    }
}
