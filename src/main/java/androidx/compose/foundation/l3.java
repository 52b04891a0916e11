/*
 * Provides a Function0 whose body is picked by the id in field a, using the value in field b. Each
 * case casts b to the type that body needs. Case 0 compares two values from a p3 state, cases 1 to
 * 3 and 5 hand b to a static helper, and case 4 reads a play location. The default case runs b as
 * a Function0 and returns Unit.
 */
package androidx.compose.foundation;

import android.app.NotificationChannel;

import com.braze.push.BrazeNotificationUtils;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;
import com.solrotix.fantasy.application.FantasyApplication;
import com.solrotix.fantasy.application.injection.FantasyApplicationComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class l3 implements Function0 {

    /* Selects which body invoke() runs. */
    public final int a;

    /* Value captured for the selected body. */
    public final Object b;

    public l3(Object target, int id) {
        this.a = id;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        // The id must match the type stored in b, or the cast in that case throws
        // ClassCastException.
        switch (this.a) {
            case 0: {
                p3 state = (p3) this.b;
                // True only when the a_4 value is strictly below the d value; equal values give
                // false.
                return state.a_4.v() < state.d.v();
            }
            case 1:
                return com.braze.managers.h.b((com.braze.managers.d) this.b);
            case 2:
                return BrazeNotificationUtils.E((NotificationChannel) this.b);
            case 3:
                return DefaultEventEdgeManager.getQoeEventBuffer((DefaultEventEdgeManager) this.b);
            case 4: {
                String playLocation = ((AppDataPublisher) this.b).dataSource.mediaData.getPlayLocation();
                // A null location becomes the empty string, so callers always get a non-null
                // String.
                return playLocation == null ? "" : playLocation;
            }
            case 5:
                return FantasyApplication.createSubcomponent((FantasyApplicationComponent) this.b);
            // Any id other than 0 to 5 lands here, so b must then hold a Function0.
            default:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
        }
    }
}
