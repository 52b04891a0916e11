/*
 * A Kotlin one-argument callback that pairs a stored target with its argument. Selector 0 gives an
 * OnboardingResultFactory the Disposable from a subscription, and any other selector passes a Pair
 * result to an event-edge connection manager's upgrade handler.
 */
package com.evtetec.mydisney.viewmodel;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import io.reactivex.disposables.Disposable;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class DisposableHandler implements Function1 {
    public final int selector;
    public final Object target;

    public DisposableHandler(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The constructor takes the target before the selector. Both are final, so the cast in
        // each branch must match the combination chosen at construction.
        switch (this.selector) {
            case 0:
                OnboardingResultFactory factory = (OnboardingResultFactory) this.target;
                Disposable it = (Disposable) obj;
                return OnboardingResultFactory.onSubscribed(factory, it);
            default:
                DefaultEventEdgeConnectionManager manager = (DefaultEventEdgeConnectionManager) this.target;
                Pair result = (Pair) obj;
                return DefaultEventEdgeConnectionManager.onUpgradeResult(manager, result);
        }
    }
}
