/*
 * Kotlin Function0 that switches on a constructor-fixed id over five static calls on
 * KeyForwardingPlayer and Braze classes, returning the selected result and repeating the call on
 * every invoke.
 */
package com.fentatia.player.media;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class MultiSourceSupplier implements Function0 {
    public final int id;

    public MultiSourceSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 have cases; 4 or any other id gets BackgroundInAppMessagePreparer's call.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.multiSourceValue();
            case 1:
                return BrazeUser.e();
            case 2:
                return com.braze.managers.m.c();
            case 3:
                return BrazePushReceiver.Companion.f();
            default:
                return BackgroundInAppMessagePreparer.o();
        }
    }
}
