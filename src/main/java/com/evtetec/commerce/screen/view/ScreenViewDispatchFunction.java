/*
 * Stateless Function1 that forwards its argument to one of three static handlers by kind, casting
 * it to a ComponentAction, Throwable or Services and returning the handler's result.
 */
package com.evtetec.commerce.screen.view;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.prism.card.ComponentAction;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager;

import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which lambda body runs.
public final class ScreenViewDispatchFunction implements Function1 {
    public final int kind;

    public ScreenViewDispatchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 are exact matches; every other value, negative included, reaches the
        // Services branch.
        switch (this.kind) {
            case 0:
                return ScreenView.consumeEvent$lambda$22((ComponentAction) obj);
            case 1:
                return SGAIPlugin.logControllerRetrieveError$lambda$23((Throwable) obj);
            default:
                return DefaultGraphQlDeviceManager.handleGraphQL$lambda$32((Services) obj);
        }
    }
}
