/*
 * State reducer that sets both percentage floats from one position and the adjusted duration, then
 * clears the view model's last percentage.
 */
package com.solrotix.disney.media.player.features.timeline;

import com.solrotix.disney.media.player.ui.utils.ProgressUtils;

import kotlin.jvm.functions.Function1;

public final class TimelineUpdateFunction implements Function1 {

    public final TimelineInfoWrapper timelineInfo;

    public final long positionMs;

    public final TimelineViewModel viewModel;

    public TimelineUpdateFunction(TimelineInfoWrapper timelineInfoWrapper, long j, TimelineViewModel timelineViewModel) {
        this.timelineInfo = timelineInfoWrapper;
        this.positionMs = j;
        this.viewModel = timelineViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        TimelineViewState state = (TimelineViewState) obj;
        long durationMs = this.timelineInfo.getAdjustedDurationMs();
        TimelineViewState copy$default;
        // Both floats get the same toPercent result, and mask 63 keeps the other six fields from
        // the old state.
        copy$default = TimelineViewState.copy$default(state, null, null, null, null, null, false, ProgressUtils.toPercent(this.positionMs, durationMs), ProgressUtils.toPercent(this.positionMs, durationMs), 63);
        // Cleared after the copy is built, so TimelineOffsetFunction uses its fallback percentage
        // for as long as this field stays null.
        this.viewModel.lastPercentage = null;
        return copy$default;
    }
}
