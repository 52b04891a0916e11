/*
 * Holds two captured objects and a tag. Tag 0 starts a coroutine in the captured scope and returns
 * a new a2.f. Any other tag forwards both objects and the Boolean argument to requestSeekbarFocus.
 */
package androidx.compose.animation.core;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.jalvivik.seekbar.SeekBarView;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class x1 implements Function1 {

    public final Object c;
    public final Object b;
    public final int a;

    public x1(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (a) {
            case 0:
                androidx.compose.runtime.y0 y0Var = (androidx.compose.runtime.y0) obj;
                // The y0 argument is only cast. UNDISPATCHED makes a2.e start running on the
                // calling thread before launch returns, up to its first suspension.
                kotlinx.coroutines.f.c((CoroutineScope) this.b, null, kotlinx.coroutines.d0.UNDISPATCHED, new a2.e((a2) this.c, null), 1);
                // a2.f is built with no arguments, so nothing from the launched coroutine is
                // passed into it here.
                return new a2.f();
            default:
                return RampSeekAndSkipDelegate.requestSeekbarFocus((RampSeekAndSkipDelegate) this.b, (SeekBarView) this.c, (Boolean) obj);
        }
    }
}
