/*
 * Stateless supplier that returns PlaybackSessionListener.seekRequestedPrerollBlockedMessage each
 * time it is invoked.
 */
package com.evtetec.dmp.sgai;

import kotlin.jvm.functions.Function0;

public final class PlaybackListenerSupplier implements Function0 {
    public PlaybackListenerSupplier() {
    }

    @Override
    public final Object invoke() {
        return PlaybackSessionListener.seekRequestedPrerollBlockedMessage();
    }
}
