/*
 * Provides a Function1 whose body is chosen by the id in field a. Case 0 builds a p3 from an
 * Integer. Cases 1 and 2 and the default each pass a Throwable to a static helper: one checks
 * whether a playback error is recoverable, and the other two log an update error or a CSS error.
 */
package androidx.compose.foundation;

import com.fentatia.player.exo.delegates.recovery.DrmPlaybackErrorRecoveryDelegate;
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import kotlin.jvm.functions.Function1;

public final class o3 implements Function1 {

    /* Selects which body invoke() runs. */
    public final int a;

    public o3(int id) {
        this.a = id;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must match the chosen case: an Integer for 0, a Throwable for every other
        // id.
        switch (this.a) {
            case 0:
                // Unboxes the argument before it is passed to the p3 constructor.
                int intValue = (Integer) value;
                return new p3(intValue);
            case 1:
                return DrmPlaybackErrorRecoveryDelegate.isRecoverableError((Throwable) value);
            case 2:
                return PaywallEspnBrain.logCookieUpdateError((Throwable) value);
            default:
                return WebAppCommands.logCssError((Throwable) value);
        }
    }
}
