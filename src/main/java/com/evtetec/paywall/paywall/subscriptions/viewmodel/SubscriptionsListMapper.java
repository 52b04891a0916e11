/*
 * Captures a list and a SubscriptionsResultFactory, so that a later list given to invoke is mapped
 * together with the captured one by SubscriptionsResultFactory.mapInitializedResult.
 */
package com.evtetec.paywall.paywall.subscriptions.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SubscriptionsListMapper implements Function1 {
    public final /* synthetic */ List items;
    public final /* synthetic */ SubscriptionsResultFactory factory;

    public /* synthetic */ SubscriptionsListMapper(SubscriptionsResultFactory subscriptionsResultFactory, List list) {
        this.items = list;
        this.factory = subscriptionsResultFactory;
    }

    @Override
    public final Object invoke(Object value) {
        SubscriptionsResultFactory subscriptionsResultFactory = this.factory;
        // The captured items come before the factory here, while the constructor takes the factory
        // first.
        return SubscriptionsResultFactory.mapInitializedResult(this.items, subscriptionsResultFactory, (List) value);
    }
}
