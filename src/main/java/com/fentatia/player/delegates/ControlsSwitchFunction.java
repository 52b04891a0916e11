/*
 * Wraps one captured object as a Function1, and the case id sends the argument with that object to
 * a static method whose result is returned. Id 0 handles UI-touch origins on a controls delegate,
 * id 1 forwards a maximum time given as a Long, and other ids map a retry Throwable.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.PlayerClickEvents;
import com.jalnovo.sdk.internal.media.adengine.GooglePlayAdvertisingIdProvider;

import kotlin.jvm.functions.Function1;

public final class ControlsSwitchFunction implements Function1 {
    public final int caseId;
    public final Object captured;

    public ControlsSwitchFunction(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                return ControlsViewDelegate.onUiTouched((ControlsViewDelegate) this.captured, (PlayerClickEvents.UiTouchedOrigin) obj);
            case 1:
                return TotalTimeTextViewDelegate.forwardMaxTime((TotalTimeTextViewDelegate) this.captured, (Long) obj);
            default:
                // In this branch the captured object must be a GooglePlayAdvertisingIdProvider and
                // the argument a Throwable, or a cast throws.
                return GooglePlayAdvertisingIdProvider.mapRetryError((GooglePlayAdvertisingIdProvider) this.captured, (Throwable) obj);
        }
    }
}
