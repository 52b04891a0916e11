package com.braze;

import com.evtetec.dmp.TimelineType;
import com.evtetec.dmp.sgai.PlaybackSessionListener;
import com.evtetec.dmp.sgai.amp.InterstitialSession;
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper;

import kotlin.jvm.functions.Function0;

/**
 * One class serves several unrelated deferred calls; classId chooses the call and target is cast
 * to match it.
 */
public final class n implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    /**
     * Must be the type that classId's branch casts to, or invoke() throws ClassCastException.
     */
    public final Object target;

    public n(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return b.a((h) this.target);
            case 1:
                return com.braze.triggers.managers.g.a((com.braze.triggers.actions.a) this.target);
            case 2:
                return PlaybackSessionListener.seekRequestedGraceAllowedMessage((InterstitialSession) this.target);
            // Any classId other than 0 to 2 lands here, so target must then be a
            // TimelineInfoWrapper.
            default:
                TimelineInfoWrapper timelineInfoWrapper = (TimelineInfoWrapper) this.target;
                // True only for the two live timeline types; every other type yields false.
                return Boolean.valueOf(timelineInfoWrapper.timelineInfo.getType() == TimelineType.LiveComplete || timelineInfoWrapper.timelineInfo.getType() == TimelineType.LiveSlide);
        }
    }
}
