/*
 * Turns a captured object into a Function1 with two uses picked by case id. Id 0 runs next-session
 * clean-up for an AwaitUserInteractionDelegate given a playback context, and any other id applies
 * the flat-filter helper with the captured object as a Function1.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.analytics.PlayerPlaybackContext;
import com.evtetec.extension.rx.FlatFilterKt;

import kotlin.jvm.functions.Function1;

public final class FlatFilterFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public FlatFilterFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return AwaitUserInteractionDelegate.handleNextSessionCleanUp((AwaitUserInteractionDelegate) this.captured, (PlayerPlaybackContext) obj);
            default:
                // The item comes first and the captured function second, the reverse of the order
                // in case 0.
                return FlatFilterKt.applyFlatFilter(obj, (Function1) this.captured);
        }
    }
}
