/*
 * Stateless Function1 that sends its argument to one of three static handlers, selected by kind.
 */
package com.evtetec.commerce.variant;

import com.evtetec.commerce.prism.components.CommerceComponentDetail;
import com.evtetec.dmp.sgai.SGAIPlugin;
import com.jalnovo.sdk.internal.eventedge.BaseBuffer;

import kotlin.jvm.functions.Function1;

// Shared function object; kind selects which lambda body runs.
public final class ModuleVariantErrorFunction implements Function1 {
    public final int kind;

    public ModuleVariantErrorFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 takes a CommerceComponentDetail; kind 1 and every other kind take a Throwable, so
        // those branches differ only in which handler receives it.
        switch (this.kind) {
            case 0:
                return ModuleVariantResolver.isVariantData$lambda$26((CommerceComponentDetail) obj);
            case 1:
                return SGAIPlugin.logBreakAssetEndError$lambda$33((Throwable) obj);
            default:
                return BaseBuffer.ignoreError$lambda$49((Throwable) obj);
        }
    }
}
