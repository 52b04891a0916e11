/*
 * Maps each InsertionState to its insertion type by delegating to
 * DefaultTimelineMarkerManager.getInsertionType.
 */
package com.fentatia.player.ads;

import com.fentatia.player.ads.state.InsertionState;

import kotlin.jvm.functions.Function1;

public final class AdsInsertionStateMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DefaultTimelineMarkerManager.getInsertionType((InsertionState) obj);
    }
}
