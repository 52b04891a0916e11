/*
 * Two deferred actions share one Function0. With kind 0, target must be a Context and the result
 * of resolveContentResolver is returned. With any other kind, target must be a
 * ComscoreVideoTracker and invoking it signals a pause to the tracker's streaming analytics.
 */
package com.evtetec.dmp.internal.capabilities.mediaroute;

import android.content.Context;

import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callback that dispatches to one of several actions on {@code target}, chosen by {@code kind}. */
public final class MediaRoutePauseAction implements Function0 {
    public final int kind;
    public final Object target;

    public MediaRoutePauseAction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MediaRouteObserver.resolveContentResolver((Context) target);
            default: {
                StreamingAnalytics analytics = ((ComscoreVideoTracker) target).configuration.streamingAnalytics;
                // When no StreamingAnalytics is configured, the pause notice is skipped; Unit is
                // returned either way.
                if (analytics != null) {
                    analytics.notifyPause();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
