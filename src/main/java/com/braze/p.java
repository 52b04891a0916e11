/*
 * Returns the result of one of five argument-free static calls chosen by the selector.
 */
package com.braze;

import com.braze.models.inappmessage.InAppMessageImmersiveBase;
import com.evtetec.dmp.sgai.SGAIPlugin;

import kotlin.jvm.functions.Function0;

public final class p implements Function0 {
    public final int a;

    public p(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.D1();
        }
        if (i == 1) {
            return com.braze.events.a.k();
        }
        if (i == 2) {
            return InAppMessageImmersiveBase.m();
        }
        // Selector 4 and every other unlisted value end here; only 3 falls through to
        // storage.g0.d().
        if (i != 3) {
            return SGAIPlugin.describeInitiatePlayback();
        }
        return com.braze.storage.g0.d();
    }
}
