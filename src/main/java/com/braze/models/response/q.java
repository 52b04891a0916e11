/*
 * Defers one of three calls on a captured object: an m for selector 0, a break session whose end
 * is described for 1, or a Throwable turned into an asset-marker message.
 */
package com.braze.models.response;

import com.evtetec.dmp.media3.ads.SgaiEventHandler;
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;
import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    public final int a;
    /**
     * Cast on invoke to the type its branch expects. A mismatch with the selector throws
     * ClassCastException only at that point.
     */
    public final Object b;

    public q(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return m.a((m) this.b);
            case 1:
                return SgaiEventHandler.describeBreakEnd((SgaiBreakSession) this.b);
            default:
                return SGAIPlugin.breakAssetMarkerMessage((Throwable) this.b);
        }
    }
}
