package androidx.compose.foundation.lazy.layout;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function1;

/**
 * Picks one of three one-argument behaviours from the tag in a. Tag 0 looks up an index among the
 * items of an o1 node, tag 1 forwards a Long to DebugOverlayDelegate, and any other tag forwards a
 * BrazeUser to UserJavascriptInterfaceBase.c.
 */
public final class k1 implements Function1 {
    public final int a;
    public final Object b;

    public k1(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // The provider is fetched again on every call, so the search sees the current item
                // count.
                g0 itemProvider = ((o1) this.b).o.invoke();
                int itemCount = itemProvider.getItemCount();
                int i = 0;
                // Linear search that returns the first index i whose itemProvider.f(i) equals the
                // argument, or -1 if none does or the count is 0. For example, entries [x, y, y]
                // and argument y give 1.
                while (true) {
                    if (i < itemCount) {
                        if (!itemProvider.f(i).equals(obj)) {
                            i++;
                            continue;
                        }
                    } else {
                        i = -1;
                    }
                    return Integer.valueOf(i);
                }
            case 1:
                return DebugOverlayDelegate.clearInterstitialAndBreak((DebugOverlayDelegate) this.b, (Long) obj);
            default:
                return UserJavascriptInterfaceBase.c((String) this.b, (BrazeUser) obj);
        }
    }
}
