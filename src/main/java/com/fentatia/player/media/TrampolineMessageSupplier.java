/*
 * Kotlin Function0 that dispatches on its stored id among three static calls, the last on the
 * nested InAppMessageHtmlBaseView$messageWebView$7 class; invoke returns the selected result.
 */
package com.fentatia.player.media;

import com.braze.push.NotificationTrampolineActivity;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView$messageWebView$7;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class TrampolineMessageSupplier implements Function0 {
    public final int id;

    public TrampolineMessageSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Every id besides 0 and 1, for example 2 or -4, ends in the nested class's call.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.trampolineMessageValue();
            case 1:
                return NotificationTrampolineActivity.e();
            default:
                return InAppMessageHtmlBaseView$messageWebView$7.b();
        }
    }
}
