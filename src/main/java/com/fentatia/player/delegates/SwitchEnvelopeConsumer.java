/*
 * RxJava Consumer with four routes picked by kind: an ad quality event forwarder taking a
 * callback, a seek bar time change, a DMP analytics session error action, or an HTTP envelope
 * request. Each route casts the untyped target to its own type, so the object given at
 * construction must match the kind.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.CommerceContainerCallback;
import com.evtetec.espnbetsheet.injection.MviCallbackSwitch;
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchEnvelopeConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchEnvelopeConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AdQoEDelegate.forwardEvent21(obj, (Function1) this.target);
                return;
            // Kind 1 needs a Long item and calls the seek bar delegate's instance method for times
            // that come from the seek bar.
            case 1:
                ((SeekBarTimeAndElapsedTimeTextViewDelegate) this.target).timeChangedFromSeekBar((Long) obj);
                return;
            case 2:
                DmpAnalyticsAppDataCallback.invokeSessionErrorAction((MviCallbackSwitch) this.target, obj);
                return;
            // Catches every kind above 2 or below 0.
            default:
                DefaultHttpEnvelopeManager.acceptEnvelopeRequest((CommerceContainerCallback) this.target, obj);
                return;
        }
    }
}
