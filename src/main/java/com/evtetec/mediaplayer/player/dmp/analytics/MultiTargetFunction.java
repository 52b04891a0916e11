/*
 * Function1 that dispatches on an int fixed at construction to one of three static functions. It
 * casts the captured target and the argument to the types each branch needs.
 */
package com.evtetec.mediaplayer.player.dmp.analytics;

import com.evtetec.paywall.paywall.subscriptions.injection.SubscriptionsViewModelModule;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;
import com.jalnovo.sdk.internal.eventedge.PollResponse;
import com.jalnovo.sdk.orchestration.common.Session;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiTargetFunction implements Function1 {
    public final int selector;
    public final Object target;

    public MultiTargetFunction(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    // The selector picks which function body runs against the captured target.
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        // Selector 0 treats the target as a DmpAnalyticsAppDataCallback and the argument as a
        // Session.
        if (i == 0) {
            return DmpAnalyticsAppDataCallback.setBamSdkSessionInfo((DmpAnalyticsAppDataCallback) this.target, (Session) obj);
        }
        // Every value other than 0 and 1, such as 2 or -1, falls through to the poll-response
        // handler.
        if (i != 1) {
            return DefaultHttpEnvelopeManager.handlePollResponse((DefaultHttpEnvelopeManager) this.target, (PollResponse) obj);
        }
        // Selector 1 treats the target as a Function2 and the argument as a Throwable. A
        // mismatched type throws ClassCastException at the cast.
        return SubscriptionsViewModelModule.handleViewModelError((Function2) this.target, (Throwable) obj);
    }
}
