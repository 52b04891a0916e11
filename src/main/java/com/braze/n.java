package com.braze;

import com.evtetec.dmp.TimelineType;
import com.evtetec.dmp.sgai.PlaybackSessionListener;
import com.evtetec.dmp.sgai.amp.InterstitialSession;
import com.evtetec.reactions.theme.DimensKt;
import com.solrotix.disney.media.player.features.timeline.TimelineInfoWrapper;

import kotlin.jvm.functions.Function0;

/**
 * Argument-free lambda; 0 and 1 are explicit, and 2 or above returns default dimensions.
 * Built with a target, one class serves several unrelated deferred calls; classId chooses the call
 * and target is cast to match it.
 */
public final class n implements Function0 {
    public final int a;
    // Selects which of the merged lambda bodies invoke() runs; -1 for the argument-free lambdas.
    public final int classId;
    /**
     * Must be the type that classId's branch casts to, or invoke() throws ClassCastException.
     */
    public final Object target;

    public n(int i) {
        this.a = i;
        this.classId = -1;
        this.target = null;
    }

    public n(Object obj, int i) {
        this.a = -1;
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.classId < 0) {
            int i = this.a;
            if (i == 0) {
                return Braze.S();
            }
            if (i == 1) {
                return com.braze.storage.g0.a();
            }
            return DimensKt.defaultDimens();
        }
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
