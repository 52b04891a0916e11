/*
 * Stateless supplier that returns PlaybackSessionListener.seekRequestedBackwardMessage each time
 * it is invoked.
 */
package com.evtetec.dmp.sgai;

import kotlin.jvm.functions.Function0;

public final class PlaybackListenerCreator implements Function0 {
    public PlaybackListenerCreator() {
    }

    @Override
    public final Object invoke() {
        return PlaybackSessionListener.seekRequestedBackwardMessage();
    }
}
