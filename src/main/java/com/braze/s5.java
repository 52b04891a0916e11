/*
 * Defers work on one stored argument: index 0 hands it, as an Activity, to
 * BrazeActivityLifecycleCallbackListener.e, and any other index builds a label from an
 * AnalyticsPublisherProvider's app name and version.
 */
package com.braze;

import android.app.Activity;

import com.solrotix.disney.media.player.analytics.AnalyticsConfig;
import com.solrotix.disney.media.player.analytics.providers.AnalyticsPublisherProvider;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;

public final class s5 implements Function0 {
    public final int caseIndex;
    public final Object argument;

    public s5(Object obj, int i) {
        this.caseIndex = i;
        this.argument = obj;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return BrazeActivityLifecycleCallbackListener.e((Activity) this.argument);
            default:
                AnalyticsConfig analyticsConfig = ((AnalyticsPublisherProvider) this.argument).appCallback;
                // For app name "Player" and version "2.1" the result is "DMP Player - 2.1".
                return String.format("DMP %s - %s", Arrays.copyOf(new Object[]{analyticsConfig.getAppName(), analyticsConfig.getVersionName()}, 2));
        }
    }
}
