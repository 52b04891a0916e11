/*
 * A no-argument callback with three bodies chosen by a_4, each applied to the stored b. Mode 0
 * sends r.a.a into the o0 node's u_2 channel and skips the send when no channel exists. Mode 1
 * passes a notification payload to a static notification helper. Other modes create an audio
 * manager from a Context through the media-route observer.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import com.braze.models.push.BrazeNotificationPayload;
import com.braze.push.BrazeNotificationUtils;
import com.evtetec.dmp.internal.capabilities.mediaroute.MediaRouteObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.channels.SendChannel;

public final class g0 implements Function0 {
    /** Selects the body that invoke runs. */
    public final int a_4;
    public final Object b;

    public g0(Object obj, int i) {
        this.a_4 = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        Object source = this.b;
        switch (this.a_4) {
            case 0:
                SendChannel sendChannel = ((o0) source).u_2;
                if (sendChannel != null) {
                    sendChannel.t(r.a.a);
                }
                return Unit.a;
            case 1:
                return BrazeNotificationUtils.t((BrazeNotificationPayload) source);
            default:
                return MediaRouteObserver.createAudioManager((Context) source);
        }
    }
}
