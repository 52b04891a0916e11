/*
 * Function0 that, by classId, passes its target to g.b as a trigger action a or to v.a as a
 * Function0, or reads a TimelineInfoWrapper's timeline duration.
 */
package com.braze.triggers.managers;

import com.braze.v;
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper;

import kotlin.jvm.functions.Function0;

public final class m0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public m0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return g.b((com.braze.triggers.actions.a) this.target);
            case 1:
                return v.a((Function0) this.target);
            default:
                Long duration = ((TimelineInfoWrapper) this.target).timelineInfo.getDuration();
                // A null duration is reported as 1, boxed as a Long.
                return Long.valueOf(duration != null ? duration.longValue() : 1L);
        }
    }
}
