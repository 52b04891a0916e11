/*
 * Defers one of three actions on a captured object. It builds from a payload through the
 * notification factory companion, reads a VOD break state, or sends a retry intent to a selector
 * view.
 */
package com.braze.push;

import com.braze.models.push.BrazeNotificationPayload;
import com.evtetec.dmp.media3.ads.VodBreakEventProcessor;
import com.solrotix.image.selector.view.SelectorIntent;
import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class m implements Function0 {
    public final int a;
    public final Object b;

    public m(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return ((BrazeNotificationFactory.Companion) null).a((BrazeNotificationPayload) this.b);
            case 1:
                return VodBreakEventProcessor.getBreakState((VodBreakEventProcessor) this.b);
            default:
                ((SelectorView) this.b).intents.onNext(SelectorIntent.Retry.INSTANCE);
                // The retry intent is sent only as a side effect, and returning Unit keeps the
                // Function0 contract.
                return Unit.INSTANCE;
        }
    }
}
