/*
 * Implements a one-argument function that combines a value captured at construction with the
 * argument given to each invoke call. The stored index decides which types both are cast to and
 * which static helper receives them.
 */
package com.braze.managers;

import com.braze.models.IBrazeLocation;
import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;

import kotlin.jvm.functions.Function1;

public final class s3 implements Function1 {
    public final Object b;
    public final int a;

    public s3(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                return k.a((k) this.b, (IBrazeLocation) obj);
            default:
                // Any non-zero index treats the argument as a Throwable, so the error branch needs
                // the call to pass one.
                return SubscriptionsResultFactory.onLoadSubscriptionsError((SubscriptionsResultFactory) this.b, (Throwable) obj);
        }
    }
}
