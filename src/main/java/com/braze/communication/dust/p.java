/*
 * Carries two arguments and a selector. On invoke, it passes both arguments, in stored order, to a
 * two-argument static call chosen by the selector.
 */
package com.braze.communication.dust;

import com.evtetec.mvi.AndroidMviCycleConnectIntentSourceKt;
import com.evtetec.mvi.MviIntent;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public final int selector;
    public final Object first;
    public final Object second;

    /**
     * The selector comes first here, unlike the single-argument holders, where it comes last.
     */
    public p(int sel, Object first, Object second) {
        this.selector = sel;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return h.b((String) this.first, (String) this.second);
            // Both stored objects must be MviIntent instances for any nonzero selector.
            default:
                return AndroidMviCycleConnectIntentSourceKt.createIntentSource((MviIntent) this.first, (MviIntent) this.second);
        }
    }
}
