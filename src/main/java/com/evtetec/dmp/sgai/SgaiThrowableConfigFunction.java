/*
 * One-argument function chosen by the kind code, with no captured target. Kind 0 logs a Throwable
 * through SGAIPlugin.logBreakAssetMarkerError. Any other kind returns
 * DefaultConnectionUpgradeTimer.readUpgradeConfiguration for a Configuration argument.
 */
package com.evtetec.dmp.sgai;

import com.jalnovo.sdk.internal.configuration.Configuration;
import com.jalnovo.sdk.internal.eventedge.DefaultConnectionUpgradeTimer;

import kotlin.jvm.functions.Function1;

public final class SgaiThrowableConfigFunction implements Function1 {

    public final int kind;

    public SgaiThrowableConfigFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                return SGAIPlugin.logBreakAssetMarkerError(th);
            default:
                Configuration configuration = (Configuration) obj;
                return DefaultConnectionUpgradeTimer.readUpgradeConfiguration(configuration);
        }
    }
}
