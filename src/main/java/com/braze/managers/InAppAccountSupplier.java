/*
 * A zero-argument Kotlin function that picks one of four static calls by kind and returns that
 * call's result as is.
 */
package com.braze.managers;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreenKt;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;

import kotlin.jvm.functions.Function0;

public final class InAppAccountSupplier implements Function0 {
    public final int kind;

    public InAppAccountSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.v();
            case 1:
                return BrazeInAppMessageManager.e();
            case 2:
                return BetAccountLinkScreenKt.previewLightUnlinkedSecondaryAction();
            // Kinds outside 0 to 2, negatives included, all reach this call.
            default:
                return SgaiEventHandler.describeAssetSessionCancel();
        }
    }
}
