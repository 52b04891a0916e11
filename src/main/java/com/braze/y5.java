/*
 * Holds a selector and two untyped objects whose roles change with it. For 0 it hands them to
 * BrazeUser.i, with b as the string argument. For any other selector b is a Comscore video tracker
 * and c is ad metadata: the metadata is set on the tracker's streaming analytics, play is
 * signalled, and Unit is returned.
 */
package com.braze;

import com.comscore.streaming.AdvertisementMetadata;
import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class y5 implements Function0 {
    public final Object c;
    public final Object b;
    public final int a;
    public y5(int i, Object obj, Object obj2) {
        a = i;
        b = obj;
        c = obj2;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return BrazeUser.i(c, (String) b);
            default:
                ComscoreVideoTracker comscoreVideoTracker = (ComscoreVideoTracker) b;
                AdvertisementMetadata advertisementMetadata = (AdvertisementMetadata) c;
                StreamingAnalytics streamingAnalytics = comscoreVideoTracker.configuration.streamingAnalytics;
                if (streamingAnalytics != null) {
                    streamingAnalytics.setMetadata(advertisementMetadata);
                }
                // The analytics reference is read again from the configuration, and each call is
                // skipped on its own when it is null. With no analytics object configured, this
                // branch does nothing.
                StreamingAnalytics streamingAnalytics2 = comscoreVideoTracker.configuration.streamingAnalytics;
                if (streamingAnalytics2 != null) {
                    streamingAnalytics2.notifyPlay();
                }
                return Unit.INSTANCE;
        }
    }
}
