/*
 * Adapts an RxJava Consumer to one of two static handlers, each receiving the wrapped Kotlin
 * function and the emitted value; index 0 goes to the DRM recovery delegate, and any other index
 * goes to the web-app command queue forwarder.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.entitlement.dtci.MappingFunction;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/** Runs one of several consumer bodies, chosen by {@code caseIndex}. */
public final class WebAppCommandConsumer implements Consumer {

    public final int caseIndex;

    /**
     * Downcast per case, so it must be the recovery state function for index 0 and the mapping
     * function for any other index.
     */
    public final Function1 function;

    public WebAppCommandConsumer(Function1 function, int caseIndex) {
        this.caseIndex = caseIndex;
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        int caseIndex = this.caseIndex;
        Function1 function = this.function;
        switch (caseIndex) {
            case 0:
                DrmPlaybackErrorRecoveryDelegate.consumeObservedValue((RecoveryStateFunction) function, obj);
                return;
            default:
                WebAppCommands.forwardPublishQueue((MappingFunction) function, obj);
                return;
        }
    }
}
