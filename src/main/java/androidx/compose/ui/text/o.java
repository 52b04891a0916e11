/*
 * Has the same three-way shape as n. Branch 0 returns the largest a.i_3.c() among the t entries in
 * list e of a p, or 0.0f when the list is empty, with the first entry winning ties. Branch 1
 * passes b as a String to BrazeUser.T. Any other value of a takes the analytics object from a
 * ComscoreVideoTracker's configuration and notifies it of a pause.
 */
package androidx.compose.ui.text;

import com.braze.BrazeUser;
import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int a;
    public final Object b;

    public o(Object target, int i) {
        this.a = i;
        this.b = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                ArrayList arrayList = ((p) this.b).e;
                Object best;
                if (arrayList.isEmpty()) {
                    best = null;
                } else {
                    // Keeps the entry with the largest value; the first one wins on ties
                    best = arrayList.get(0);
                    // The maximum is tracked on a.i_3.c(), one level deeper than in n.
                    float max = ((t) best).a.i_3.c();
                    int lastIndex = androidx.compose.ui.text.style.k.g(arrayList);
                    for (int i = 1; i <= lastIndex; i++) {
                        Object candidate = arrayList.get(i);
                        float value = ((t) candidate).a.i_3.c();
                        if (Float.compare(max, value) < 0) {
                            best = candidate;
                            max = value;
                        }
                    }
                }
                t result = (t) best;
                // The winning entry's value is read again rather than returning max, so for values
                // 1.0 and 3.0 this yields 3.0f.
                return Float.valueOf(result != null ? result.a.i_3.c() : 0.0f);
            case 1:
                return BrazeUser.T((String) this.b);
            default:
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) this.b).configuration.streamingAnalytics;
                // A null analytics object skips the pause notification, and Unit is still
                // returned.
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyPause();
                }
                return Unit.INSTANCE;
        }
    }
}
