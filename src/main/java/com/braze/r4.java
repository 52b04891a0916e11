/*
 * Runs one of three static calls picked by caseIndex when invoked, or returns null for any index
 * outside 0 to 2.
 */
package com.braze;

import com.braze.support.PermissionUtils;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

public final class r4 implements Function0 {
    public final int caseIndex;

    public r4(int i) {
        this.caseIndex = i;
    }

    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return Braze.Companion.y();
            case 1:
                return PermissionUtils.c();
            case 2:
                return DefaultInAppMessageViewWrapper.h();
            // Reached for index 3, which the AppDataPublisher constructor sets, and for any
            // out-of-range index; null becomes the invoke() result.
            default:
                return null;
        }
    }

    // Selects the case that always returns null.
    public r4(AppDataPublisher appDataPublisher) {
        this.caseIndex = 3;
    }
}
