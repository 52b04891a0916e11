/*
 * Runs one of three no-argument callbacks, picked by the stored kind, with the captured object as
 * each body's input. Kind 0 calls onCancel() on the target, and kind 1 passes a captured
 * IOException to a static handler. The default case records a preferences-updated event through
 * the consent manager's event sink and then notifies its callback.
 */
package androidx.compose.foundation.text;

import com.evtetec.dmp.media3.ads.SgaiInsertionManager;
import com.solrotix.dataprivacy.onetrust.OneTrustConsentManager;
import com.solrotix.dataprivacy.onetrust.SdkCallback;
import com.solrotix.framework.insights.signpostmanager.SignpostManagerKt;
import com.solrotix.insights.core.recorder.LogLevel2;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Several lambdas share this class; a_4 selects which body runs.
public final class r2 implements Function0 {
    public final int a_4;
    public final Object b;

    public r2(Object target, int kind) {
        this.a_4 = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a_4) {
            case 0:
                ((e3) this.b).onCancel();
                return Unit.a;
            case 1:
                return SgaiInsertionManager.handleIoException((IOException) this.b);
            default:
                OneTrustConsentManager oneTrustConsentManager = (OneTrustConsentManager) this.b;
                // The event is logged before the callback runs, so a callback that throws still
                // leaves the log entry behind.
                SignpostManagerKt.logWithDefaults(oneTrustConsentManager.eventSink.value, "OneTrustPreferencesUpdated", null, LogLevel2.INFO, 6);
                SdkCallback callback = oneTrustConsentManager.callback;
                // A manager with no callback set only logs, and the result is Unit either way.
                if (callback != null) {
                    callback.onReady();
                }
                return Unit.a;
        }
    }
}
