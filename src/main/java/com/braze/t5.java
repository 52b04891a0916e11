/*
 * Holds one argument and, when invoked, passes it, cast to the needed type, to the call that
 * caseIndex selects. Indexes 0 to 2 return the called method's result, index 3 calls notifyEnd on
 * the video tracker's streaming analytics and returns Unit, and any other index returns
 * PlayerAnalytics.getCurrentPosition().
 */
package com.braze;

import android.content.Intent;

import com.braze.push.BrazeNotificationUtils;
import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.internal.AudioFocusRequestHandler;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;
import com.solrotix.disney.media.player.analytics.PlayerAnalytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class t5 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public t5(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        StreamingAnalytics streamingAnalytics;
        switch (this.caseIndex) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.f((BrazeActivityLifecycleCallbackListener) this.argument);
            case 1:
                return BrazeNotificationUtils.Q((Intent) this.argument);
            case 2:
                return AudioFocusRequestHandler.createFocusRequest((AudioFocusRequestHandler) this.argument);
            case 3:
                ComscoreVideoTracker comscoreVideoTracker = (ComscoreVideoTracker) this.argument;
                // Only a non-null streaming analytics object gets notifyEnd; when it is null, this
                // branch does nothing but still returns Unit.
                streamingAnalytics = comscoreVideoTracker.configuration.c;
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.a;
            default:
                return ((PlayerAnalytics) this.argument).getCurrentPosition();
        }
    }
}
