/*
 * Function0 that, by classId, passes its target to a.a as a trigger action a or to
 * ExoPlaybackService.createRendererConfig, returning the result.
 */
package com.braze.triggers.managers;

import com.evtetec.dmp.media3.ExoPlaybackService;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    public j(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return a.a((com.braze.triggers.actions.a) this.target);
            default:
                // Every classId other than 0, not just 1, reaches this branch.
                return ExoPlaybackService.createRendererConfig((ExoPlaybackService) this.target);
        }
    }
}
