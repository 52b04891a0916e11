/*
 * A no-argument callback with four bodies chosen by a, each applied to the stored b. Mode 0
 * returns the n_3 field of a p2. Mode 1 ends an ad task on a measurement session. Mode 2 gets a
 * configuration provider from an events SDK. Other modes end the streaming-analytics session of a
 * video tracker, if one is configured.
 */
package androidx.compose.foundation.gestures;

import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.internal.om.OpenMeasurementSession;
import com.jalnovo.sdk.internal.events.DefaultEventsSdk;

import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class j2 implements Function0 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;

    public j2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object source = this.b;
        switch (this.a) {
            case 0:
                return ((p2) source).n_3;
            case 1:
                return OpenMeasurementSession.endAdTask((OpenMeasurementSession) source);
            case 2:
                return DefaultEventsSdk.configurationProviderOf((DefaultEventsSdk) source);
            default:
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) source).configuration.streamingAnalytics;
                // When no analytics object is configured, the notify is skipped; Unit is returned
                // either way.
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.a;
        }
    }
}
