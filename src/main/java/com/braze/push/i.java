/*
 * Defers one of three actions on a captured object. It runs an action-button call, emits a live
 * break seek on a player helper, or sends a reset intent to a selector view.
 */
package com.braze.push;

import com.braze.models.push.BrazeNotificationPayload;
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper;
import com.solrotix.image.selector.view.SelectorIntent;
import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class i implements Function0 {
    public final int a;
    public final Object b;

    public i(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationActionUtils.a((BrazeNotificationPayload.ActionButton) this.b);
            case 1:
                return SgaiPlayerHelper.emitLiveBreakSeekWithSkip((SgaiPlayerHelper) this.b);
            default:
                ((SelectorView) this.b).intents.onNext(SelectorIntent.Reset2.INSTANCE);
                // The reset intent is pushed only as a side effect, so Unit is returned to keep
                // the Function0 contract.
                return Unit.INSTANCE;
        }
    }
}
