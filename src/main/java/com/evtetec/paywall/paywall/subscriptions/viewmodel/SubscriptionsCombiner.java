/*
 * Lets a three-argument Kotlin function carry a SubscriptionsResultFactory, so that a session and
 * two lists can be combined by SubscriptionsResultFactory.mapReloadResult.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel;

import com.evtetec.mydisney.OneIdSession;

import java.util.List;

import kotlin.jvm.functions.Function3;

public final /* synthetic */ class SubscriptionsCombiner implements Function3 {
    public final /* synthetic */ SubscriptionsResultFactory factory;

    public /* synthetic */ SubscriptionsCombiner(SubscriptionsResultFactory subscriptionsResultFactory) {
        this.factory = subscriptionsResultFactory;
    }

    @Override
    public final Object invoke(Object session, Object firstList, Object secondList) {
        SubscriptionsResultFactory subscriptionsResultFactory = this.factory;
        // Arguments are cast in order to OneIdSession, List and List, so passing them in a
        // different order fails with ClassCastException.
        return SubscriptionsResultFactory.mapReloadResult(subscriptionsResultFactory, (OneIdSession) session, (List) firstList, (List) secondList);
    }
}
