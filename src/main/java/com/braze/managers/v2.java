/*
 * Captures one object and, on invoke, either hands it to a banner helper for index 0 or starts a
 * message actor for an analytics broker for any other index. Branch 0 returns early, so every
 * non-zero index takes the broker path.
 */
package com.braze.managers;

import com.braze.models.Banner;
import com.evtetec.dependencyinjection.ExceptionHandler;
import com.solrotix.analytics.broker.AnalyticsBroker;
import com.solrotix.analytics.broker.BrokerActorFunction;
import com.solrotix.analytics.broker.BrokerContextElement;
import com.solrotix.analytics.broker.BrokerUtil;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

public final class v2 implements Function0 {
    public final Object b;
    public final int a;

    public v2(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return h.d((Banner) this.b);
        }
        AnalyticsBroker broker = (AnalyticsBroker) this.b;
        CoroutineScope scope = broker.scope;
        // The context combines a fixed coroutine name, the value held by lazyJob, the broker's own
        // context element and a new BrokerContextElement for the broker. With
        // CoroutineContext.plus, a later element replaces an earlier one that has the same key. A
        // new name and broker element are built, and startActor is called, on each invoke.
        return BrokerUtil.startActor(scope, kotlinx.coroutines.x.b(scope, new CoroutineName("Analytics Message Coroutine").plus((CompletableJob) broker.lazyJob.getValue()).plus(broker.contextElement).plus(new BrokerContextElement(broker))), new BrokerActorFunction(broker, null), new ExceptionHandler(broker, 1));
    }
}
