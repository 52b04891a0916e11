/*
 * Implements a two-argument function whose behaviour depends on kind. Kind 0 filters an insertion
 * time against an insertion state for a stored InsertionType, and any other kind renders
 * composable content through a stored Function2.
 */
package com.fentatia.player.ads;

import com.fentatia.player.ads.state.InsertionState;
import com.evtetec.bet.accountlink.view.ComposableSingletons$BetAccountLinkViewKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class AdsFunction2 implements Function2 {
    public final int kind;
    /**
     * Kind 0 needs an InsertionType here; every other kind needs a Function2.
     */
    public final Object target;

    public AdsFunction2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Casts both arguments, so the caller must pass a Long first and an InsertionState
                // second.
                return InsertionEvents.filterInsertionTime((InsertionType) this.target, (Long) obj, (InsertionState) obj2);
            default:
                // Expects a Composer first and an Integer second, the argument pair used by
                // composable lambdas.
                return ComposableSingletons$BetAccountLinkViewKt.renderFunctionContent((Function2) this.target, (Composer) obj, (Integer) obj2);
        }
    }
}
