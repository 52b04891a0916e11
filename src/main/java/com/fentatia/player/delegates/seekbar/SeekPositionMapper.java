/*
 * Function1 bound to one RampSeekAndSkipDelegate that forwards each Long time value to the static
 * handleMsTimeChanged and returns that call's result.
 */
package com.fentatia.player.delegates.seekbar;

import kotlin.jvm.functions.Function1;

public final class SeekPositionMapper implements Function1 {
    public final RampSeekAndSkipDelegate delegate;

    public SeekPositionMapper(RampSeekAndSkipDelegate delegate) {
        this.delegate = delegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return RampSeekAndSkipDelegate.handleMsTimeChanged(this.delegate, (Long) obj);
    }
}
