/*
 * Function1 with no stored target that maps its input through one of three static methods, picked
 * by the constructor's selector, and returns that method's result unchanged.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.injection.CommerceContainerMviModule;
import com.evtetec.mvi.relay.BackPressed;
import com.jalnovo.sdk.internal.sockets.processors.TokenRefreshEventProcessor;

import kotlin.jvm.functions.Function1;

public final class ErrorOrBackPressedFunction implements Function1 {
    public final int selector;

    public ErrorOrBackPressedFunction(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            // Selector 0 and the default expect a Throwable input, and selector 1 expects
            // BackPressed; any other input type throws ClassCastException.
            case 0:
                return AdQoEDelegate.logError12((Throwable) obj);
            case 1:
                return CommerceContainerMviModule.dismissIntent((BackPressed) obj);
            default:
                return TokenRefreshEventProcessor.onRefreshError((Throwable) obj);
        }
    }
}
