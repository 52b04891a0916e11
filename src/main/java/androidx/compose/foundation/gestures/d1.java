/*
 * A no-argument callback whose body is fixed at construction by the mode a and always works on the
 * single stored object b. Mode 0 takes the result of D() on a Channel, passes it through q.b and
 * casts it to g1.a. Mode 1 passes b as an Integer to a static notification helper. Any other mode
 * ends the streaming-analytics session held in a video tracker's configuration.
 */
package androidx.compose.foundation.gestures;

import com.braze.push.BrazeNotificationUtils;
import com.comscore.streaming.StreamingAnalytics;

import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.Channel;

public final class d1 implements Function0 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;

    public d1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return (g1.a) kotlinx.coroutines.channels.q.b(((Channel) this.b).D());
            case 1:
                return BrazeNotificationUtils.d((Integer) this.b);
            default:
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) this.b).configuration.streamingAnalytics;
                // The analytics object on the configuration may be null; then nothing is notified
                // and Unit is still returned.
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.a;
        }
    }
}
