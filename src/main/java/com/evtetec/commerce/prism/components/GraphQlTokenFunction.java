/*
 * Groups three stateless mappings behind one Function1. Kind 0 binds a dummy View, and kind 1 logs
 * a break session error from a Throwable. Any other kind maps Services through the token exchange
 * manager.
 */
package com.evtetec.commerce.prism.components;

import android.view.View;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.token.DefaultGraphQlTokenExchangeManager;

import kotlin.jvm.functions.Function1;

public final class GraphQlTokenFunction implements Function1 {
    public final int kind;

    public GraphQlTokenFunction(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The class holds only kind, so callers must pair each kind with an argument of the
        // matching type.
        switch (this.kind) {
            case 0:
                return CommerceComponentCatalogKt.bindDummy((View) obj);
            case 1:
                return SGAIPlugin.logBreakSessionError((Throwable) obj);
            default:
                return DefaultGraphQlTokenExchangeManager.mapServices((Services) obj);
        }
    }
}
