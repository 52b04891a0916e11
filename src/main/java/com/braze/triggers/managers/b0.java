/*
 * Function0 that, by classId, passes its target to f.c as a trigger event b, to UriUtils.a as a
 * String, or to ExoPlaybackSession.getTimelineInfo, returning the call's result.
 */
package com.braze.triggers.managers;

import com.braze.ui.support.UriUtils;
import com.evtetec.dmp.media3.ExoPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class b0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    /**
     * The caller pairs target and int; a target of the wrong type surfaces only as a
     * ClassCastException in invoke().
     */
    public b0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return f.c((com.braze.triggers.events.b) this.target);
            case 1:
                return UriUtils.a((String) this.target);
            default:
                return ExoPlaybackSession.getTimelineInfo((ExoPlaybackSession) this.target);
        }
    }
}
