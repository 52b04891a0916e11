/*
 * Holds one argument and, when invoked, hands it to the call that caseIndex selects, casting it to
 * that call's parameter type. Indexes 0 to 2 return the called method's result; any other index
 * calls notifyEnd on the video tracker's streaming analytics itself and returns Unit.
 */
package com.braze;

import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.internal.om.OpenMeasurementSession;
import com.jalnovo.sdk.internal.eventedge.EnvelopeCategoryCoordinator;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class r6 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public r6(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        StreamingAnalytics streamingAnalytics;
        switch (this.caseIndex) {
            case 0:
                return BrazeUser.S((String) this.argument);
            case 1:
                return OpenMeasurementSession.bufferingFinishedTask((OpenMeasurementSession) this.argument);
            case 2:
                return EnvelopeCategoryCoordinator.createValidationBuffer((EnvelopeCategoryCoordinator) this.argument);
            default:
                ComscoreVideoTracker comscoreVideoTracker = (ComscoreVideoTracker) this.argument;
                // The streaming analytics object may be null, so notifyEnd runs only when it is
                // set; Unit is returned either way.
                streamingAnalytics = comscoreVideoTracker.configuration.c;
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.a;
        }
    }
}
