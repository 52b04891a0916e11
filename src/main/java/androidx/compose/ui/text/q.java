/*
 * A Function1 that picks one of three mappings by a. Mode 0 formats an s. Mode 1 asks
 * FragmentVisibilityChangedEvents.isStart about a LifecycleEvent. Any other mode passes a
 * Throwable to DefaultHttpPollingTimer.ignoreError.
 */
package androidx.compose.ui.text;

import com.evtetec.mvi.relay.LifecycleEvent;
import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents;
import com.jalnovo.sdk.internal.eventedge.DefaultHttpPollingTimer;

import kotlin.jvm.functions.Function1;

public final class q implements Function1 {
    public final int a;

    public q(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                s item = (s) obj;
                // The builder holds "[" followed by b_3 and ", ", and androidx.activity.b.a
                // receives it together with c and the closing ')'.
                return androidx.activity.b.a(new StringBuilder("[").append(item.b_3).append(", "), item.c, ')');
            case 1:
                return FragmentVisibilityChangedEvents.isStart((LifecycleEvent) obj);
            default:
                return DefaultHttpPollingTimer.ignoreError((Throwable) obj);
        }
    }
}
