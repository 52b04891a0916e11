/*
 * Chooses among four no-argument static calls by the number given to the constructor; invoke
 * performs the chosen call and returns its result without change.
 */
package com.braze;

import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;
import com.evtetec.dmp.media3.DmpMediaSourceFactory;

import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call to make. */
public final class d7 implements Function0 {
    public final int a;

    public d7(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 2 match exactly; any other value, such as 3 or -1, runs the default.
        switch (this.a) {
            case 0:
                return BrazeUser.m();
            case 1:
                return com.braze.triggers.actions.c.c();
            case 2:
                return BackgroundInAppMessagePreparer.s();
            default:
                return DmpMediaSourceFactory.getDefaultAdsId();
        }
    }
}
