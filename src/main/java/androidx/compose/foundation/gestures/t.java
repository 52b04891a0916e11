/*
 * A no-argument callback: mode 0 returns Unit with no other effect, and any other mode returns the
 * result of the notification helper's C.
 */
package androidx.compose.foundation.gestures;

import com.braze.push.BrazeNotificationUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class t implements Function0 {
    /** Selects the body that invoke runs. */
    public final int a;

    public t(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Unit.a;
            default:
                return BrazeNotificationUtils.C();
        }
    }
}
