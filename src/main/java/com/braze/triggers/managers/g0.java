/*
 * Function0 that, by classId, passes its target to f.e as a trigger action h, to
 * ExoPlaybackSessionDataSourceProvider.loadMediaCurrent, or to
 * InterstitialManager.breakResolveMessage as a BreakSession.
 */
package com.braze.triggers.managers;

import com.evtetec.dmp.media3.ExoPlaybackSessionDataSourceProvider;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.amp.BreakSession;

import kotlin.jvm.functions.Function0;

public final class g0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    /**
     * The int selects the branch: 0 and 1 pick the first two, and every other value, negatives
     * included, picks the third. The target must fit that branch's cast.
     */
    public g0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return f.e((com.braze.triggers.actions.h) this.target);
            case 1:
                return ExoPlaybackSessionDataSourceProvider.loadMediaCurrent((ExoPlaybackSessionDataSourceProvider) this.target);
            default:
                return InterstitialManager.breakResolveMessage((BreakSession) this.target);
        }
    }
}
