/*
 * A one-argument callback with five bodies chosen by a. Mode 0 accepts an offset, does nothing
 * with it and returns Unit. Mode 1 hands a Throwable to the ad-quality delegate's handleError, and
 * mode 2 passes a weak reference to isCleared. Mode 3 maps a subscriptions view event, and other
 * modes map a lifecycle event through mapLifecycleEvent.
 */
package androidx.compose.foundation.gestures;

import com.fentatia.player.delegates.AdQoEDelegate;
import com.evtetec.dmp.internal.SessionAwareServiceLevelBroadcastReceiver;
import com.evtetec.mvi.relay.LifecycleEvent;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsView;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsViewEvent;
import com.evtetec.webapp.core.lifecycle.FragmentVisibilityChangedEvents;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s implements Function1 {
    /** Selects the body that invoke runs. */
    public final int a;

    public s(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                androidx.compose.ui.geometry.e offset = (androidx.compose.ui.geometry.e) obj;
                return Unit.a;
            case 1:
                return AdQoEDelegate.handleError((Throwable) obj);
            case 2:
                return SessionAwareServiceLevelBroadcastReceiver.isCleared((WeakReference) obj);
            case 3:
                return SubscriptionsView.mapViewEvent((SubscriptionsViewEvent) obj);
            default:
                return FragmentVisibilityChangedEvents.mapLifecycleEvent((LifecycleEvent) obj);
        }
    }
}
