/*
 * State reducer that sets the first percentage from the playhead and adjusted duration, and the
 * second from the view model's last percentage or a fallback. TimelineUpdateFunction clears that
 * last percentage, after which this reducer uses the fallback.
 */
package com.solrotix.disney.media.player.features.timeline;

import com.solrotix.disney.media.player.ui.utils.ProgressUtils;

import kotlin.jvm.functions.Function1;

public final class TimelineOffsetFunction implements Function1 {

    public final TimelineViewModel viewModel;

    public final float fallbackPercentage;

    public final TimelineInfoWrapper timelineInfo;

    public TimelineOffsetFunction(TimelineViewModel timelineViewModel, float f, TimelineInfoWrapper timelineInfoWrapper) {
        this.viewModel = timelineViewModel;
        this.fallbackPercentage = f;
        this.timelineInfo = timelineInfoWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        TimelineViewState copy$default;
        TimelineViewState state = (TimelineViewState) obj;
        Float lastPercentage = this.viewModel.lastPercentage;
        // Example: lastPercentage null with fallbackPercentage 0.4 gives 0.4, while lastPercentage
        // 0.7 gives 0.7 whatever the fallback.
        float percent = lastPercentage == null ? this.fallbackPercentage : lastPercentage.floatValue();
        TimelineInfoWrapper timelineInfoWrapper = this.timelineInfo;
        // Mask 63 keeps the first six fields, so only the two floats change.
        copy$default = TimelineViewState.copy$default(state, null, null, null, null, null, false, ProgressUtils.toPercent(timelineInfoWrapper.getPlayheadPositionMs(), timelineInfoWrapper.getAdjustedDurationMs()), percent, 63);
        return copy$default;
    }
}
