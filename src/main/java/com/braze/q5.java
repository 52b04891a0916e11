/*
 * Defers one of three computations on the stored object, cast to an Activity, a String or a
 * PlaybackAnalyticsManager according to the selector.
 */
package com.braze;

import android.app.Activity;

import com.braze.push.BrazeNotificationUtils;
import com.solrotix.disney.media.player.analytics.PlaybackAnalyticsManager;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class q5 implements Function0 {
    public final int a;
    public final Object b;

    public q5(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return BrazeActivityLifecycleCallbackListener.c((Activity) obj);
        }
        if (i != 1) {
            // Selector 2 and any value besides 0 and 1 read both sets afresh on every invoke,
            // firstSet before secondSet, and hand them to setCombiner in that order.
            PlaybackAnalyticsManager playbackAnalyticsManager = (PlaybackAnalyticsManager) obj;
            return playbackAnalyticsManager.setCombiner.combine((Set) playbackAnalyticsManager.firstSet.getValue(), (Set) playbackAnalyticsManager.secondSet.getValue());
        }
        return BrazeNotificationUtils.c((String) obj);
    }
}
