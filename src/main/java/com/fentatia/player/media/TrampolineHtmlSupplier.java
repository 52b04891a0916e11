/*
 * Kotlin Function0 whose constructor fixes an id that invoke uses to choose one of five static
 * calls, returning that call's result and repeating the call on every invoke.
 */
package com.fentatia.player.media;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class TrampolineHtmlSupplier implements Function0 {
    public final int id;

    public TrampolineHtmlSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 each have a case; 4 and any other value reach InAppMessageHtmlBaseView.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.trampolineHtmlValue();
            case 1:
                return com.braze.communication.dust.g.c();
            case 2:
                return com.braze.managers.m.j();
            case 3:
                return NotificationTrampolineActivity.a();
            default:
                return InAppMessageHtmlBaseView.f();
        }
    }
}
