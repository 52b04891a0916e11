/*
 * Runs one of five no-argument calls by caseIndex when invoked: 0 to 3 each map to one call, and
 * any other value returns MediaPlaylistMviModule.missingPlaylistArgumentMessage(). The object
 * stores only the index, so repeated invokes repeat the same call.
 */
package com.braze;

import com.evtetec.dmp.internal.pcs.FetchPcs;
import com.evtetec.dmp.renderers.DmpMediaCodecVideoRenderer;
import com.evtetec.mediaplayer.playlist.injection.MediaPlaylistMviModule;

import kotlin.jvm.functions.Function0;

public final class w6 implements Function0 {
    public final int caseIndex;

    public w6(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeUser.o();
            case 1:
                return com.braze.managers.m.B();
            case 2:
                return FetchPcs.createMoshi();
            case 3:
                return DmpMediaCodecVideoRenderer.e();
            default:
                return MediaPlaylistMviModule.missingPlaylistArgumentMessage();
        }
    }
}
