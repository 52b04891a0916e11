/*
 * Kotlin Function0 whose invoke returns the result of one of three static calls, chosen by the id
 * its constructor stored; the call is repeated on every invoke.
 */
package com.fentatia.player.media;

import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.views.InAppMessageFullView;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class PushFullViewSupplier implements Function0 {
    public final int id;

    public PushFullViewSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Any id except 0 and 1, negative ones included, reaches InAppMessageFullView.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.pushFullViewValue();
            case 1:
                return BrazePushReceiver.Companion.k();
            default:
                return InAppMessageFullView.h();
        }
    }
}
