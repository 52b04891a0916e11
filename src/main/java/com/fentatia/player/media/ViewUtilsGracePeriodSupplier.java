/*
 * Kotlin Function0 whose id, fixed by the constructor, picks one of six static calls on
 * KeyForwardingPlayer, Braze classes and GracePeriodHandler; invoke repeats the chosen call each
 * time and returns its result.
 */
package com.fentatia.player.media;

import com.braze.BrazeUser;
import com.braze.push.BrazePushReceiver;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.evtetec.dmp.sgai.GracePeriodHandler;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class ViewUtilsGracePeriodSupplier implements Function0 {
    public final int id;

    public ViewUtilsGracePeriodSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 4 match cases; 5 and any other value, negative included, go to
        // GracePeriodHandler.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.viewUtilsGracePeriodValue();
            case 1:
                return BrazeUser.O();
            case 2:
                return com.braze.managers.m.n();
            case 3:
                return BrazePushReceiver.Companion.a();
            case 4:
                return InAppMessageViewUtils.b();
            default:
                return GracePeriodHandler.viewUtilsGracePeriodValue();
        }
    }
}
