/*
 * Picks one of three no-argument actions by tag a. Tag 0 clears field f of the held p. Tag 1
 * passes the held String to DefaultBrazeImageLoader.f, and any other tag passes the held session
 * to describeEnabledChange.
 */
package androidx.compose.animation.core;

import com.braze.images.DefaultBrazeImageLoader;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.InterstitialSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class r1 implements Function0 {

    public final Object b;
    public final int a;

    public r1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            // Only this branch has a side effect and no result of its own; it returns Unit.
            case 0:
                ((p) b).f = false;
                return Unit.INSTANCE;
            case 1:
                return DefaultBrazeImageLoader.f((String) b);
            default:
                return SGAIPlugin.describeEnabledChange((InterstitialSession) b);
        }
    }
}
