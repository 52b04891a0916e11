/*
 * One-argument function chosen by the kind code, with no captured target. Kind 0 logs a Throwable
 * through SGAIPlugin.logControllerSubscribeError. Any other kind returns
 * DefaultGraphQlDeviceManager.deviceFromServices for a Services argument.
 */
package com.evtetec.dmp.sgai;

import com.jalnovo.sdk.internal.configuration.Services;
import com.jalnovo.sdk.internal.device.DefaultGraphQlDeviceManager;

import kotlin.jvm.functions.Function1;

public final class SgaiServicesFunction implements Function1 {

    public final int kind;

    public SgaiServicesFunction(int i) {
        kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                Throwable th = (Throwable) obj;
                return SGAIPlugin.logControllerSubscribeError(th);
            default:
                Services services = (Services) obj;
                return DefaultGraphQlDeviceManager.deviceFromServices(services);
        }
    }
}
