/*
 * A Kotlin function with two fixed behaviours chosen by kind: logging an initialization error for
 * kind 0, or copying session info for any other kind.
 */
package com.fentatia.player.delegates;

import com.solrotix.disney.media.player.analytics.AnalyticsSessionInfo;

import kotlin.jvm.functions.Function1;

public final class QoEMapperFunction implements Function1 {
    public final int kind;

    public QoEMapperFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return QoEDelegate.logInitializeError8((Throwable) obj);
            default:
                // 8187 is 8191 minus 4, so in Kotlin's copy$default mask the third argument's bit
                // is the one cleared. That field takes the k.c result for the string, while the
                // others keep the input's values.
                return AnalyticsSessionInfo.copy$default((AnalyticsSessionInfo) obj, false, false, androidx.compose.ui.focus.k.c("live-show-boundary"), null, null, null, null, null, false, false, false, null, 8187);
        }
    }
}
