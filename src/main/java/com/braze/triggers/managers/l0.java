/*
 * Function0 that returns g.b of a String target for classId 0 and otherwise maps a
 * TimelineInfoWrapper to an AdjustedTimelineInfo, re-basing positions by timeline type: LiveSlide
 * and LiveComplete on the current program's start, any other type on the lazy offset.
 */
package com.braze.triggers.managers;

import com.evtetec.dmp.ProgramInfo;
import com.evtetec.dmp.TimelineInfo;
import com.evtetec.dmp.TimelineType;
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.LongRange;
import kotlin.ranges.RangesKt;

public final class l0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public l0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return g.b((String) this.target);
            default:
                TimelineInfoWrapper timelineInfoWrapper = (TimelineInfoWrapper) this.target;
                Lazy offsetInfo = timelineInfoWrapper.offsetInfo;
                ProgramInfo programInfo = timelineInfoWrapper.programInfo;
                TimelineInfo timelineInfo = timelineInfoWrapper.timelineInfo;
                TimelineType type = timelineInfo.getType();
                if (type == TimelineType.LiveSlide) {
                    // Clamp the sliding window to the current program's bounds, relative to its start.
                    Long windowPosition = timelineInfo.getWindowPosition();
                    long longValue = windowPosition != null ? windowPosition.longValue() : 0L;
                    Long duration = timelineInfo.getDuration();
                    // A missing window position and duration default to 0 and 1, and a missing
                    // programInfo makes the program span 0 to 1.
                    long longValue2 = duration != null ? duration.longValue() : 1L;
                    long startPosition = programInfo != null ? programInfo.getStartPosition() : 0L;
                    Long duration2 = programInfo != null ? programInfo.getDuration() : null;
                    long longValue3 = (duration2 != null ? duration2.longValue() : 1L) + startPosition;
                    long max = Math.max(longValue, startPosition);
                    // Example: window 100, duration 500, program start 200 and length 1000 (end
                    // 1200), and playhead 350 give 150, 300, 200, 1000, 0 and 350.
                    return new TimelineInfoWrapper.AdjustedTimelineInfo(timelineInfo.getPlayheadPosition() - startPosition, Math.min(longValue2, longValue3) - startPosition, startPosition, longValue3 - startPosition, max - startPosition, timelineInfo.getPlayheadPosition());
                }
                // Any other type, a null one included, takes this branch.
                if (type != TimelineType.LiveComplete) {
                    // Start and window are 0, and the offsetInfo value, read twice, serves as both
                    // length and end.
                    return new TimelineInfoWrapper.AdjustedTimelineInfo(timelineInfo.getPlayheadPosition(), ((Number) offsetInfo.getValue()).longValue(), 0L, ((Number) offsetInfo.getValue()).longValue(), 0L, timelineInfo.getPlayheadPosition());
                }
                Long duration3 = programInfo != null ? programInfo.getDuration() : null;
                long longValue4 = duration3 != null ? duration3.longValue() : 1L;
                long startPosition2 = programInfo != null ? programInfo.getStartPosition() : 0L;
                // Start 200, length 1000 and playhead 150 give −50, raised to 0; a negative length
                // empties the range and coerceIn throws IllegalArgumentException.
                long playhead = RangesKt.coerceIn(timelineInfo.getPlayheadPosition() - startPosition2, new LongRange(0L, longValue4));
                Long duration4 = timelineInfo.getDuration();
                // The timeline duration, defaulting to 1, is re-based and clamped the same way:
                // 1500 becomes 1300, capped to 1000.
                return new TimelineInfoWrapper.AdjustedTimelineInfo(playhead, RangesKt.coerceIn((duration4 != null ? duration4.longValue() : 1L) - startPosition2, new LongRange(0L, longValue4)), startPosition2, longValue4, 0L, timelineInfo.getPlayheadPosition());
        }
    }
}
