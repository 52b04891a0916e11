/*
 * Single-argument function selected by an int. Selector 0 casts its argument to an input q value
 * and returns Unit. Selector 1 passes a Throwable to logBreakSessionUpdateError, and any other
 * value passes it to handleLicenseError. A wrongly typed argument throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.jalnovo.sdk.internal.media.offline.DefaultLicenseErrorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d2 implements Function1 {
    public final int a;

    public d2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                androidx.compose.ui.text.input.q value = (androidx.compose.ui.text.input.q) obj;
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                return SGAIPlugin.logBreakSessionUpdateError(th);
            default:
                return DefaultLicenseErrorManager.handleLicenseError((Throwable) obj);
        }
    }
}
