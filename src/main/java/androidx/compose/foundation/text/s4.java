/*
 * Returns one of three values, picked by the stored kind, and keeps no captured target. Kind 0
 * creates a new l wrapping 0L on every call, so no two calls share an instance. Kinds 1 and 2
 * return whatever the named helpers produce.
 */
package androidx.compose.foundation.text;

import com.braze.push.BrazeNotificationStyleFactory;
import com.evtetec.dxc.simid.MessageArgs;

import kotlin.jvm.functions.Function0;

// Several lambdas share this class; a selects which body runs.
public final class s4 implements Function0 {
    public final int a;

    public s4(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return new androidx.compose.ui.unit.l(0L);
            case 1:
                return ((BrazeNotificationStyleFactory.Companion) null).i();
            default:
                return MessageArgs.AdStoppedArgs.createCodeSerializer();
        }
    }
}
