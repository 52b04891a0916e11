/*
 * A zero-argument Kotlin function that returns one of four static call results, selected by the
 * kind fixed in the constructor.
 */
package com.braze.managers;

import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.support.JsonUtils;
import com.evtetec.dxc.simid.EnvironmentData;

import kotlin.jvm.functions.Function0;

public final class JsonEnvironmentSupplier implements Function0 {
    public final int kind;

    public JsonEnvironmentSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b0.g();
            case 1:
                return BrazeNotificationStyleFactory.Companion.u();
            case 2:
                return JsonUtils.b();
            // Any kind other than 0, 1 or 2 reaches this call.
            default:
                return EnvironmentData.closeButtonSupportSerializer();
        }
    }
}
