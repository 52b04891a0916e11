/*
 * Function1 with two branches. Selector 0 passes a Long to DebugOverlayDelegate.refreshDebugString
 * for the captured delegate. Any other selector hands the captured string and a BrazeUser argument
 * to UserJavascriptInterfaceBase.B.
 */
package com.fentatia.player.delegates.debug;

import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;

import kotlin.jvm.functions.Function1;

public final class DebugValueMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public DebugValueMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // Only a cast happens here, so a null argument reaches refreshDebugString as null
                // rather than being unboxed.
                return DebugOverlayDelegate.refreshDebugString((DebugOverlayDelegate) this.captured, (Long) obj);
            default:
                return UserJavascriptInterfaceBase.B((String) this.captured, (BrazeUser) obj);
        }
    }
}
