/*
 * Runs one of three single-argument callbacks, picked by the stored kind, and casts the captured
 * target to the type that case needs. Kind 0 takes the long field a out of a geometry value and
 * passes it to e3.b. Kinds 1 and 2 hand a position or a consent status to static handlers and
 * return what they return.
 */
package androidx.compose.foundation.text;

import com.fentatia.player.bif.BifBitmapManager;
import com.evtetec.omniture.AdobeConsentStatus;
import com.evtetec.omniture.OmnitureReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class q2 implements Function1 {
    public final int a;
    public final Object b;

    public q2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                ((e3) this.b).b(((androidx.compose.ui.geometry.e) arg).a);
                return Unit.a;
            case 1:
                return BifBitmapManager.handlePosition((BifBitmapManager) this.b, (Long) arg);
            default:
                return OmnitureReceiver.handleConsentStatus((OmnitureReceiver) this.b, (AdobeConsentStatus) arg);
        }
    }
}
