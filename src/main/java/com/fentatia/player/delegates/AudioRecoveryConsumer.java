/*
 * Dispatches each Rx emission to one of three static handlers chosen by kind. The handler field is
 * declared as Function1, but every branch casts it to a narrower type. The object passed in must
 * therefore have the type its kind expects, or accept throws ClassCastException.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;
import com.solrotix.fantasy.application.privacy.FantasySwidUseCase;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AudioRecoveryConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public AudioRecoveryConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AudioRecoveryDelegate.acceptRetry((AudioRecoveryTarget) this.handler, obj);
        } else if (i != 1) {
            FantasySwidUseCase.acceptSessionUpdate((AudioRecoveryTarget) this.handler, obj);
        } else {
            DustEventBuffer.acceptBufferEvent((com.jalnovo.sdk.internal.telemetry.DustBufferFunction) this.handler, obj);
        }
    }
}
