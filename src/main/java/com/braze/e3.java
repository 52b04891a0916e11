/*
 * Runs one of three no-argument static calls on invoke, chosen by the branch number set once in
 * the constructor, and hands back its result.
 */
package com.braze;

import com.braze.managers.BrazeGeofenceManager;
import com.evtetec.bet.accountlink.view.ui.BetAccountLinkScreenKt;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class e3 implements Function0 {
    public final int a;

    public e3(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return Braze.p1();
            case 1:
                return BrazeGeofenceManager.q();
            // Any selector besides 0 and 1 lands here.
            default:
                return BetAccountLinkScreenKt.previewDarkUnlinkedPrimaryAction();
        }
    }
}
