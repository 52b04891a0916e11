/*
 * Function0 that, by classId, passes its target to g.c as a trigger action a, to
 * TimelineInfoProvider.getTimelineTypeForProvider, or to
 * PlaybackSessionListener.seekRequestedDeferredMessage as an InterstitialSession.
 */
package com.braze.triggers.managers;

import com.evtetec.dmp.media3.TimelineInfoProvider;
import com.evtetec.dmp.sgai.PlaybackSessionListener;
import com.evtetec.dmp.sgai.amp.InterstitialSession;

import kotlin.jvm.functions.Function0;

public final class n0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    /**
     * The int fixes the branch and must match the target's type; any value besides 0 and 1 selects
     * the third.
     */
    public n0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return g.c((com.braze.triggers.actions.a) this.target);
            case 1:
                return TimelineInfoProvider.getTimelineTypeForProvider((TimelineInfoProvider) this.target);
            default:
                return PlaybackSessionListener.seekRequestedDeferredMessage((InterstitialSession) this.target);
        }
    }
}
