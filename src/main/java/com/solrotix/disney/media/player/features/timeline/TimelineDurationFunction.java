/*
 * State reducer that writes a converted raw time, the start and end durations and a true flag into
 * a timeline view state.
 */
package com.solrotix.disney.media.player.features.timeline;

import androidx.compose.foundation.l0;

import kotlin.jvm.functions.Function1;

public final class TimelineDurationFunction implements Function1 {

    public final long rawTime;

    public final long startDuration;

    public final long endDuration;

    public TimelineDurationFunction(long j, long j2, long j3) {
        this.rawTime = j;
        this.startDuration = j2;
        this.endDuration = j3;
    }

    @Override
    public final Object invoke(Object obj) {
        TimelineViewState copy$default;
        // Each set mask bit keeps that argument position from the old state: 198 = 2+4+64+128
        // keeps positions 1, 2, 6 and 7 (counting from 0), so the nulls and 0f floats passed there
        // are ignored.
        copy$default = TimelineViewState.copy$default((TimelineViewState) obj, l0.d(this.rawTime), null, null, new kotlin.time.a(this.startDuration), new kotlin.time.a(this.endDuration), true, 0.0F, 0.0F, 198);
        return copy$default;
    }
}
