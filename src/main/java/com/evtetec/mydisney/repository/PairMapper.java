/*
 * A Kotlin one-argument mapper whose selector picks between turning a Pair into an onboarding
 * success result and passing a release throwable to a heartbeat dispatcher helper.
 */
package com.evtetec.mydisney.repository;

import com.jalnovo.sdk.internal.media.qoe.DefaultHeartbeatEventDispatcher;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairMapper implements Function1 {
    public final int selector;

    public PairMapper(int i) {
        this.selector = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Neither branch checks for null; casting null succeeds, so the delegate receives it.
        switch (this.selector) {
            case 0:
                Pair pair = (Pair) obj;
                return OnboardingIdentityProvider.successResultFromPair(pair);
            default:
                Throwable it = (Throwable) obj;
                return DefaultHeartbeatEventDispatcher.ignoreReleaseError(it);
        }
    }
}
