/*
 * A zero-argument Kotlin function whose invoke picks one of four static calls by the kind fixed at
 * construction and returns that call's result unchanged.
 */
package com.braze.managers;

import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreenKt;
import com.evtetec.dmp.media3.ads.SgaiEventHandler;

import kotlin.jvm.functions.Function0;

public final class AccountLinkSupplier implements Function0 {
    public final int kind;

    public AccountLinkSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeGeofenceManager.r();
            case 1:
                return com.braze.models.response.m.h();
            case 2:
                return BetAccountLinkScreenKt.previewDarkLinkedPrimaryAction();
            // Any kind other than 0, 1 or 2, negative values included, falls through to this
            // branch.
            default:
                return SgaiEventHandler.describeAdGroupChanged();
        }
    }
}
