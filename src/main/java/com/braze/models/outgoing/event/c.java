/*
 * Delays one of three calls on a captured argument until invoke. Selectors 0 and 1 read the
 * argument as a String, and any other selector reads it as the state whose description is
 * returned.
 */
package com.braze.models.outgoing.event;

import com.braze.ui.actions.brazeactions.BrazeActionParser;
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final int a_4;
    /**
     * Because the field is typed Object, the caller must pass a String for selectors 0 and 1, or
     * the cast in invoke fails.
     */
    public final Object b;

    public c(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                return a.l((String) this.b);
            case 1:
                return BrazeActionParser.d((String) this.b);
            default:
                return InsertionPlaybackStateMachine.describeNewState((com.tinder.a.e.b) this.b);
        }
    }
}
