/*
 * A no-argument callback with five bodies chosen by a. Mode 0 reads d0.a_4 and returns TRUE
 * whatever that value is. Modes 1 and 2 return results from the notification helper's x and the
 * support helper's a. Mode 3 returns the in-app message lifecycle listener's b, and other modes
 * create an audio track builder through the media-route observer.
 */
package androidx.compose.foundation.gestures;

import com.braze.push.BrazeNotificationUtils;
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageViewLifecycleListener;
import com.evtetec.dmp.internal.capabilities.mediaroute.MediaRouteObserver;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    /** Selects the body that invoke runs. */
    public final int a;

    public w(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                float value = d0.a_4;
                return Boolean.TRUE;
            case 1:
                return BrazeNotificationUtils.x();
            case 2:
                return com.braze.support.c.a();
            case 3:
                return DefaultInAppMessageViewLifecycleListener.b();
            default:
                return MediaRouteObserver.createBasicAudioTrackBuilder();
        }
    }
}
