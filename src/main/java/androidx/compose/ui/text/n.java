/*
 * A Function0 whose invoke runs one of three computations on the captured object b, chosen by the
 * int a set at construction. Branch 0 scans the list e of a p for the entry t whose a.c() is
 * largest and returns that float. Branch 1 forwards b to ExoPlaybackSessionFactory.lazyValue. Any
 * other value of a passes b, cast to an Intent, to BrazeFlushPushDeliveryReceiver.a.
 */
package androidx.compose.ui.text;

import android.content.Intent;

import com.fentatia.player.exo.mel.ExoPlaybackSessionFactory;
import com.braze.BrazeFlushPushDeliveryReceiver;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class n implements Function0 {
    public final int a;
    public final Object b;

    public n(Object target, int i) {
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
                    float max = ((t) best).a.c();
                    // The loop runs from index 1 up to k.g(arrayList) inclusive, treating that
                    // value as the last index after best has been seeded with index 0.
                    int lastIndex = androidx.compose.ui.text.style.k.g(arrayList);
                    for (int i = 1; i <= lastIndex; i++) {
                        Object candidate = arrayList.get(i);
                        float value = ((t) candidate).a.c();
                        // Float.compare ranks NaN above every number, so a NaN entry replaces a
                        // finite max and is then kept. For values 2.0, 5.0, 5.0, best ends at
                        // index 1.
                        if (Float.compare(max, value) < 0) {
                            best = candidate;
                            max = value;
                        }
                    }
                }
                t result = (t) best;
                // c() is called again on the chosen entry instead of reusing max, and an empty
                // list gives 0.0f.
                return Float.valueOf(result != null ? result.a.c() : 0.0f);
            case 1:
                return ExoPlaybackSessionFactory.lazyValue((ExoPlaybackSessionFactory) this.b);
            default:
                return BrazeFlushPushDeliveryReceiver.a((Intent) this.b);
        }
    }
}
