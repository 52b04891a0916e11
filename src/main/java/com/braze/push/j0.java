/*
 * Defers one of four actions on a captured object. An Intent or a String goes to utility calls, a
 * video tracker's streaming session is ended, or a static call receives an application view model.
 */
package com.braze.push;

import android.content.Intent;

import com.braze.support.WebContentUtils;
import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class j0 implements Function0 {
    public final int a;
    public final Object b;

    public j0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeNotificationUtils.M((Intent) this.b);
            case 1:
                return WebContentUtils.l((String) this.b);
            case 2:
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) this.b).comscoreConfiguration.streamingAnalytics;
                // notifyEnd is skipped when the configuration holds no streaming analytics
                // instance, so a missing instance is ignored rather than dereferenced.
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                // Ending the session is a pure side effect, so Unit is returned.
                return Unit.INSTANCE;
            default:
                return FantasyApplicationViewModel.deactivateNewRelic((FantasyApplicationViewModel) this.b);
        }
    }
}
