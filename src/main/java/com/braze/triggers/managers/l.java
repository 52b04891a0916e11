/*
 * Function0 that, by classId, passes its target to a.a as a File array or to
 * ExoPlaybackSession.getCurrentTimeline, returning the result.
 */
package com.braze.triggers.managers;

import com.evtetec.dmp.media3.ExoPlaybackSession;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public l(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // a.a is overloaded: the File[] cast here and the action cast in j select
                // different overloads.
                return a.a((File[]) this.target);
            default:
                return ExoPlaybackSession.getCurrentTimeline((ExoPlaybackSession) this.target);
        }
    }
}
