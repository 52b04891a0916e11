/*
 * Returns, on invoke(), the result of one of four argument-free static calls, picked by the int
 * given at construction.
 */
package com.braze;

import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.evtetec.dmp.media3.ads.InsertionPlaybackStateMachine;

import kotlin.jvm.functions.Function0;

public final class k implements Function0 {
    public final int a;

    public k(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        if (i == 0) {
            return Braze.L0();
        }
        if (i == 1) {
            return com.braze.events.a.h();
        }
        if (i == 2) {
            return InAppMessageHtmlBase.k();
        }
        // Reached for any selector outside 0 to 2, such as 3 or -1.
        return InsertionPlaybackStateMachine.skipNotAllowedMessage();
    }
}
