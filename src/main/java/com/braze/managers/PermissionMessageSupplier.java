/*
 * A zero-argument Kotlin function that returns one of four static call results, selected by kind.
 */
package com.braze.managers;

import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.dxc.simid.MessageKt;

import kotlin.jvm.functions.Function0;

public final class PermissionMessageSupplier implements Function0 {
    public final int kind;

    public PermissionMessageSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return b0.e();
            case 1:
                return PermissionUtils.j();
            case 2:
                return BrazeInAppMessageManager.T();
            // Any kind other than 0, 1 or 2 reaches this call.
            default:
                return MessageKt.createParser();
        }
    }
}
