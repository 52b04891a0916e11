/*
 * A Function1 with one stored target whose role depends on the kind fixed at construction. Kind 0
 * updates the playback session's asset session index, and kind 1 updates the debug overlay's
 * current interstitial. Kind 2 passes a String with a BrazeUser to a static helper. Any other kind
 * watches OneID events for a browser view model. Each branch casts both the target and the value,
 * so the pairing must be right.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.fentatia.player.util.RxOptional;
import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.evtetec.mydisney.OneIdEvent;
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel;
import com.solrotix.fantasy.application.telemetry.events.LogoutClosedEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TargetFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    public TargetFunction1(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return DefaultPlaybackSession.updateAssetSessionIndex((DefaultPlaybackSession) this.target, (Integer) value);
            case 1:
                return DebugOverlayDelegate.updateCurrentInterstitial((DebugOverlayDelegate) this.target, (RxOptional) value);
            case 2:
                return UserJavascriptInterfaceBase.k((String) this.target, (BrazeUser) value);
            default:
                BrowserViewModel viewModel = (BrowserViewModel) this.target;
                // Only the Close singleton, compared by reference, sends a logout-closed event
                // through the view model's courier. Every event, Close included, then returns
                // Unit.
                if (((OneIdEvent) value) == OneIdEvent.Close.INSTANCE) {
                    viewModel.courier.send(LogoutClosedEvent.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
