/*
 * Returns a new value on each call, picked by id: case 0 builds an r2, case 1 calls a notification
 * library's companion, and the default creates a serializer for the skippable state.
 */
package androidx.compose.foundation;

import com.braze.Braze;
import com.braze.push.BrazeNotificationStyleFactory;
import com.evtetec.dxc.simid.SkippableState;

import kotlin.jvm.functions.Function0;

public final class s2 implements Function0 {

    /* Selects which body invoke() runs. */
    public final int a;

    public s2(int id) {
        this.a = id;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        // Each call builds a new result, so two calls never share an r2 instance.
        return switch (i) {
            case 0 -> new r2();
            case 1 -> Braze.Companion.r();
            case 2 -> ((BrazeNotificationStyleFactory.Companion) null).l();
            default -> SkippableState.createSerializer();
        };
    }
}
