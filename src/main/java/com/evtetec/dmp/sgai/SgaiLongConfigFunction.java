/*
 * One-argument function chosen by the kind code. Kind 0 passes a captured SGAIPlugin and a Long
 * argument to SGAIPlugin.onGracePeriodExitCallback. Any other kind passes a captured
 * DefaultEventEdgeConnectionManager and a Configuration argument to
 * DefaultEventEdgeConnectionManager.applyConfiguration.
 */
package com.evtetec.dmp.sgai;

import com.jalnovo.sdk.internal.configuration.Configuration;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import kotlin.jvm.functions.Function1;

public final class SgaiLongConfigFunction implements Function1 {

    public final int kind;
    public final Object target;

    public SgaiLongConfigFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                SGAIPlugin sGAIPlugin = (SGAIPlugin) target;
                // A null Long passes this cast and reaches onGracePeriodExitCallback unchanged.
                Long l = (Long) obj;
                return SGAIPlugin.onGracePeriodExitCallback(sGAIPlugin, l);
            default:
                DefaultEventEdgeConnectionManager defaultEventEdgeConnectionManager = (DefaultEventEdgeConnectionManager) target;
                Configuration configuration = (Configuration) obj;
                return DefaultEventEdgeConnectionManager.applyConfiguration(defaultEventEdgeConnectionManager, configuration);
        }
    }
}
