/*
 * Returns a value chosen by id: case 0 returns a1.a_4, case 1 a manager value, case 3 a reset log
 * message for a break session, and the default creates a serializer for message arguments.
 */
package androidx.compose.foundation;

import com.braze.push.BrazeNotificationStyleFactory;
import com.evtetec.dmp.media3.ads.mel.SgaiBreakSession;
import com.evtetec.dxc.simid.MessageArgs;

import kotlin.jvm.functions.Function0;

public final class z1 implements Function0 {

    /* Selects which body invoke() runs. */
    public final int a;

    public z1(int id) {
        this.a = id;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0: {
                androidx.compose.runtime.z0 compositionLocal = a2.a_4;
                // Returns a1.a_4, not the a2.a_4 value read on the line above.
                return a1.a_4;
            }
            case 1:
                return com.braze.managers.b0.h();
            case 2:
                return ((BrazeNotificationStyleFactory.Companion) null).p();
            case 3:
                return SgaiBreakSession.resetLogMessage();
            default:
                return MessageArgs.createSerializer();
        }
    }
}
