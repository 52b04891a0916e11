/*
 * Defers one of three calls until invoke(): caseIndex picks the call, and argument is cast to the
 * type that call needs, so a non-null argument of the wrong type fails with ClassCastException
 * only when invoked, not at construction.
 */
package com.braze;

import com.evtetec.dmp.internal.om.OpenMeasurementSession;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewStateFactory;
import com.evtetec.player.data.PlayableMediaContent;

import kotlin.jvm.functions.Function0;

public final class q6 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public q6(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeUser.Q((String) this.argument);
            case 1:
                return OpenMeasurementSession.playAdTask((OpenMeasurementSession) this.argument);
            default:
                return DmpViewStateFactory.durationMillisecondsOf((PlayableMediaContent) this.argument);
        }
    }
}
