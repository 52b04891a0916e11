/*
 * Adapts a captured Function1 to an RxJava Consumer with three routes by case id: a
 * subtitle-language handler, a grace-period failure callback, and a telemetry event-buffer
 * callback. Id 0 and the default branch both need an ObjectFunctionBridge, while id 1 needs a
 * GracePeriodErrorCallback.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.sgai.GracePeriodErrorCallback;
import com.evtetec.dmp.sgai.GracePeriodValidatorImpl;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchFunctionConsumer2 implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public SwitchFunctionConsumer2(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AwaitUserInteractionDelegate.acceptSubtitleLanguage((ObjectFunctionBridge) this.captured, obj);
                return;
            case 1:
                GracePeriodValidatorImpl.invokeFailedEvent((GracePeriodErrorCallback) this.captured, obj);
                return;
            default:
                // Every id other than 0 and 1 reaches this branch.
                DustEventBuffer.invokeCallback((ObjectFunctionBridge) this.captured, obj);
                return;
        }
    }
}
