/*
 * Kotlin Function0 that stores an id and, on invoke, returns the result of one of three static
 * calls chosen by that id, rerunning that call each time.
 */
package com.fentatia.player.media;

import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class ManagerHtmlSupplier implements Function0 {
    public final int id;

    public ManagerHtmlSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Only 0 and 1 are matched; any other id uses InAppMessageHtmlBaseView.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.managerHtmlValue();
            case 1:
                return com.braze.managers.m.v();
            default:
                return InAppMessageHtmlBaseView.e();
        }
    }
}
