/*
 * Returns one of five values, picked by the stored kind, and uses no captured state. Kind 0 builds
 * a new l holding 0L on each call. Kinds 1 to 3 return the results of Braze helper methods, and
 * any other kind returns a serializer from the message-argument classes.
 */
package androidx.compose.foundation.text;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dxc.simid.MessageArgs;

import kotlin.jvm.functions.Function0;

// Several lambdas share this class; a selects which body runs.
public final class t4 implements Function0 {
    public final int a;

    public t4(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return new androidx.compose.ui.unit.l(0L);
            case 1:
                return com.braze.managers.b0.i();
            case 2:
                return ((BrazeNotificationStyleFactory.Companion) null).f();
            case 3:
                return BrazeInAppMessageManager.J();
            default:
                return MessageArgs.ReportTrackingArgs.createTrackingUrisSerializer();
        }
    }
}
