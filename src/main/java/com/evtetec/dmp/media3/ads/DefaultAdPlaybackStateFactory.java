/*
 * A zero-argument function that returns ExoAdPlaybackState.skipGroupLogMessage on each call and
 * keeps no state between calls.
 */
package com.evtetec.dmp.media3.ads;

import kotlin.jvm.functions.Function0;

public final class DefaultAdPlaybackStateFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ExoAdPlaybackState.skipGroupLogMessage();
    }
}
