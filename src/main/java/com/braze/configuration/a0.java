/*
 * Stores only a selector. Invoke returns the result of one of two static calls that take no
 * arguments, chosen by that selector.
 */
package com.braze.configuration;

import com.evtetec.dmp.sgai.PlaybackSessionListener;

import kotlin.jvm.functions.Function0;

public final class a0 implements Function0 {
    public final int selector;

    public a0(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return RuntimeAppConfigurationProvider.b();
            // Reached for every selector except 0.
            default:
                return PlaybackSessionListener.seekRequestedGracePeriodMessage();
        }
    }
}
