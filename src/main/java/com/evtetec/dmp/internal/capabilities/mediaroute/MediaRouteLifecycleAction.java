/*
 * One Function0 class holds three deferred actions on a captured object. Kind 0 treats target as a
 * Context and returns obtainAudioManager's result. Kind 1 treats it as a LoadEventInfo for
 * variantFetchedMessage. Any other kind treats it as a ComscoreVideoTracker and calls notifyEnd on
 * its streaming analytics.
 */
package com.evtetec.dmp.internal.capabilities.mediaroute;

import android.content.Context;

import androidx.media3.exoplayer.source.LoadEventInfo;

import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.media3.listeners.AdMediaSourceEventListener;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Callback that dispatches to one of several actions on {@code target}, chosen by {@code kind}. */
public final class MediaRouteLifecycleAction implements Function0 {
    public final int kind;
    public final Object target;

    public MediaRouteLifecycleAction(
      Object target, int kind
    ) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return MediaRouteObserver.obtainAudioManager((Context) target);
            case 1: return AdMediaSourceEventListener.variantFetchedMessage((LoadEventInfo) target);
            default: {
                StreamingAnalytics analytics2 = ((ComscoreVideoTracker) target).configuration.streamingAnalytics;
                // The tracker's configuration may hold no StreamingAnalytics; then nothing is
                // notified, but Unit is still returned.
                if (analytics2 != null) {
                    analytics2.notifyEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
