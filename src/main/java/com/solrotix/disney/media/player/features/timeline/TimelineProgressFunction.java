/*
 * State reducer that hands the state, timeline info and stored percentage to formatScrubLabel and
 * returns its result as is; its body is the same as TimelineScaleFunction's.
 */
package com.solrotix.disney.media.player.features.timeline;

import com.solrotix.disney.media.player.extension.TimelineExtensions;

import kotlin.jvm.functions.Function1;

public final class TimelineProgressFunction implements Function1 {

    public final TimelineInfoWrapper timelineInfo;

    public final float percentage;

    public TimelineProgressFunction(TimelineInfoWrapper timelineInfoWrapper, float f) {
        this.timelineInfo = timelineInfoWrapper;
        this.percentage = f;
    }

    @Override
    public final Object invoke(Object obj) {
        return TimelineExtensions.formatScrubLabel((TimelineViewState) obj, this.timelineInfo, this.percentage);
    }
}
