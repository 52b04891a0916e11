/*
 * Lets one Kotlin Function1 serve as an RxJava Consumer for three different handlers. The id picks
 * the handler: 0 calls AwaitUserInteractionDelegate.acceptAudioLanguage, 1 calls
 * GracePeriodValidatorImpl.invokeCanceledEvent, and any other id calls
 * DustEventBuffer.invokeHandler.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.sgai.GracePeriodAssetUnitCallback;
import com.evtetec.dmp.sgai.GracePeriodValidatorImpl;
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerChooser implements Consumer {

    // Selects which call accept makes.
    public final int id;

    /**
     * The runtime type it needs depends on id: SwitchErrorFunction for 0,
     * GracePeriodAssetUnitCallback for 1, and ObjectFunctionRouter otherwise. A mismatch surfaces
     * as a ClassCastException on the first accept, not at construction.
     */
    public final Function1 function;

    public FunctionConsumerChooser(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                AwaitUserInteractionDelegate.acceptAudioLanguage((SwitchErrorFunction) this.function, obj);
                return;
            case 1:
                GracePeriodValidatorImpl.invokeCanceledEvent((GracePeriodAssetUnitCallback) this.function, obj);
                return;
            default:
                // ObjectFunctionRouter is a Function1 from this package, so a router instance can
                // be wrapped here and fed stream values.
                DustEventBuffer.invokeHandler((ObjectFunctionRouter) this.function, obj);
                return;
        }
    }
}
