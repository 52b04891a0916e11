/*
 * A one-argument callback with three bodies chosen by a_4. Mode 0 picks a value depending on
 * whether the device reports the leanback software feature. Mode 1 passes a poll response to the
 * envelope manager's ignoreTickResponse. Other modes hand a Throwable to the age-verification
 * processor's handleError.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.jalnovo.sdk.internal.eventedge.DefaultHttpEnvelopeManager;
import com.jalnovo.sdk.internal.eventedge.PollResponse;
import com.jalnovo.sdk.internal.sockets.processors.AgeVerificationEventProcessor;

import kotlin.jvm.functions.Function1;

public final class e implements Function1 {
    /** Selects the body that invoke runs. */
    public final int a_4;

    public e(int i) {
        this.a_4 = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a_4) {
            case 0:
                // The Context comes from a composition local read through the g0 argument, and its
                // package manager is asked for the leanback feature.
                boolean hasSystemFeature = ((Context) ((androidx.compose.runtime.g0) obj).a(AndroidCompositionLocals_androidKt.b_3)).getPackageManager().hasSystemFeature("android.software.leanback");
                d.a_4.getClass();
                // Devices without the feature get d.a.c, and devices with it get f.b.
                return !hasSystemFeature ? d.a.c : f.b;
            case 1:
                return DefaultHttpEnvelopeManager.ignoreTickResponse((PollResponse) obj);
            default:
                return AgeVerificationEventProcessor.handleError((Throwable) obj);
        }
    }
}
