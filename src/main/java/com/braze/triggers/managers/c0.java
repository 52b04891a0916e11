/*
 * Function0 that, by classId, hands its target to f.a as a trigger action g, to
 * ExoPlaybackSession.getAudioVolume, or to InterstitialManager.breakAssetsResolvedMessage as a
 * RemotePod.
 */
package com.braze.triggers.managers;

import com.evtetec.dmp.media3.ExoPlaybackSession;
import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.dmp.sgai.model.RemotePod;

import kotlin.jvm.functions.Function0;

public final class c0 implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    public final Object target;

    /**
     * Both fields are final, so the branch chosen here holds for the object's whole life; a wrong
     * pairing fails only at invoke().
     */
    public c0(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return f.a((com.braze.triggers.actions.g) this.target);
            case 1:
                return ExoPlaybackSession.getAudioVolume((ExoPlaybackSession) this.target);
            default:
                return InterstitialManager.breakAssetsResolvedMessage((RemotePod) this.target);
        }
    }
}
