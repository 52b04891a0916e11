/*
 * Kotlin Function0 that chooses among four static calls by the id its constructor stores; invoke
 * makes the chosen call again on each use and returns its result.
 */
package com.fentatia.player.media;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class PushTriggerSupplier implements Function0 {
    public final int id;

    public PushTriggerSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1 and 2 are matched; any other id uses BackgroundInAppMessagePreparer.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.pushTriggerValue();
            case 1:
                return BrazePushReceiver.Companion.t();
            case 2:
                return com.braze.triggers.actions.c.d();
            default:
                return BackgroundInAppMessagePreparer.n();
        }
    }
}
