package androidx.compose.foundation.lazy.layout;

import com.fentatia.player.ads.DefaultPlaybackSession;
import com.fentatia.player.delegates.debug.DebugOverlayDelegate;
import com.fentatia.player.util.RxOptional;
import com.braze.BrazeUser;
import com.braze.ui.UserJavascriptInterfaceBase;
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserViewModel;
import com.solrotix.fantasy.application.telemetry.events.LaunchLogoutEvent;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Five one-argument callbacks share this class, selected by the tag in a. Tag 0 ignores its effect
 * scope and returns a b1 for the captured y0 owner. Tags 1 to 3 forward the argument to
 * DefaultPlaybackSession, DebugOverlayDelegate or UserJavascriptInterfaceBase.G respectively, and
 * any other tag sends a logout telemetry event.
 */
public final class z0 implements Function1 {
    public final int a;
    public final Object b;

    public z0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                y0 owner = (y0) this.b;
                androidx.compose.runtime.y0 effectScope = (androidx.compose.runtime.y0) obj;
                return new b1(owner);
            case 1:
                return DefaultPlaybackSession.updateCurrentInterstitialSession((DefaultPlaybackSession) this.b, (RxOptional) obj);
            case 2:
                return DebugOverlayDelegate.updateAdGroupIndex((DebugOverlayDelegate) this.b, (Integer) obj);
            case 3:
                return UserJavascriptInterfaceBase.G((String) this.b, (BrazeUser) obj);
            default:
                // The Disposable is cast but never used. Every run sends LaunchLogoutEvent through
                // the view model's courier, whatever the subscription's state.
                BrowserViewModel browserViewModel = (BrowserViewModel) this.b;
                Disposable disposable = (Disposable) obj;
                browserViewModel.courier.send(LaunchLogoutEvent.INSTANCE);
                return Unit.a;
        }
    }
}
