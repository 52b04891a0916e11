/*
 * Kotlin Function1 over a stored target. Id 0 passes a Boolean to
 * AwaitUserInteractionDelegate.handlePreTuneInteraction, and other ids pass a Throwable to
 * DustEventBuffer.handleError, returning the helper's result.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import kotlin.jvm.functions.Function1;

public final class ObjectFunctionRouter implements Function1 {

    // Selects which call invoke makes.
    public final int id;

    public final Object target;

    public ObjectFunctionRouter(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // Target must be an AwaitUserInteractionDelegate, and the argument a Boolean.
                return AwaitUserInteractionDelegate.handlePreTuneInteraction((AwaitUserInteractionDelegate) this.target, (Boolean) obj);
            default:
                // FunctionConsumerChooser's default branch casts its function to this class before
                // passing it on.
                return DustEventBuffer.handleError((DustEventBuffer) this.target, (Throwable) obj);
        }
    }
}
