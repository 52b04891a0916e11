/*
 * Delegates to formatScrubLabel with the incoming state, the captured timeline info and the
 * captured percentage, exactly as TimelineProgressFunction does.
 */
package com.solrotix.disney.media.player.features.timeline;

import com.solrotix.disney.media.player.extension.TimelineExtensions;

import kotlin.jvm.functions.Function1;

public final class TimelineScaleFunction implements Function1 {

    public final TimelineInfoWrapper timelineInfo;

    public final float percentage;

    public TimelineScaleFunction(TimelineInfoWrapper timelineInfoWrapper, float f) {
        this.timelineInfo = timelineInfoWrapper;
        this.percentage = f;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException if the argument is not a TimelineViewState.
        return TimelineExtensions.formatScrubLabel((TimelineViewState) obj, this.timelineInfo, this.percentage);
    }
}
