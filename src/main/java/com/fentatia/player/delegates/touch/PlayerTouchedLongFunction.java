/*
 * Adapts a Kotlin one-argument function to a static handler on the touch delegate. It casts the
 * argument to Long and returns whatever that handler returns.
 */
package com.fentatia.player.delegates.touch;

import kotlin.jvm.functions.Function1;

public final class PlayerTouchedLongFunction implements Function1 {
    public final PlayerTouchedDelegate delegate;

    public PlayerTouchedLongFunction(PlayerTouchedDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return PlayerTouchedDelegate.onAdsCompleteEvent(this.delegate, (Long) obj);
    }
}
