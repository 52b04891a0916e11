/*
 * Kotlin Function0 that uses the id stored at construction to choose among five static calls on
 * KeyForwardingPlayer, Braze classes and GracePeriodHandler, returning the chosen call's result on
 * each invoke.
 */
package com.fentatia.player.media;

import com.braze.BrazeUser;
import com.braze.ui.inappmessage.utils.InAppMessageViewUtils;
import com.evtetec.dmp.sgai.GracePeriodHandler;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class ViewUtilsPeriodSupplier implements Function0 {
    public final int id;

    public ViewUtilsPeriodSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 have cases; 4 or any other id reaches GracePeriodHandler.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.viewUtilsPeriodValue();
            case 1:
                return BrazeUser.W();
            case 2:
                return com.braze.managers.m.h();
            case 3:
                return InAppMessageViewUtils.c();
            default:
                return GracePeriodHandler.viewUtilsPeriodValue();
        }
    }
}
