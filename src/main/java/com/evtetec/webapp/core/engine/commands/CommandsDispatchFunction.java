/*
 * Function1 whose only state is variant, which chooses between two static delegates and returns
 * their result.
 */
package com.evtetec.webapp.core.engine.commands;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.sockets.handler.EncryptedSocketConnectionEventHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CommandsDispatchFunction implements Function1 {
    public final int variant;

    public CommandsDispatchFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Variant 0 treats the argument as a Function0 and returns
        // WebAppCommands.runVariableAction of it. Every other value treats it as Services and
        // returns EncryptedSocketConnectionEventHandler.regionalEndpointMapping, so an argument of
        // the wrong type throws ClassCastException.
        switch (this.variant) {
            case 0:
                return WebAppCommands.runVariableAction((Function0) obj);
            default:
                return EncryptedSocketConnectionEventHandler.regionalEndpointMapping((Services) obj);
        }
    }
}
