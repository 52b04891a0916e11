/*
 * Packs several unrelated one-argument callbacks into one class. The tag a, fixed at construction,
 * picks which branch invoke runs. The field b holds the single captured object that the branch
 * casts and combines with the incoming argument. Most branches pass both to a static helper on
 * another class and return its result. The rest perform a side effect and return Unit. Neither
 * field is type-checked up front, so a b that doesn't match its tag only fails with a
 * ClassCastException when invoke runs.
 */
package androidx.compose.foundation.text;

import com.fentatia.player.ads.state.InsertionState;
import com.fentatia.player.delegates.OpenMeasurementDelegate;
import com.fentatia.player.delegates.seek.SeekableState;
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.evtetec.commerce.variant.ModuleVariantResolver;
import com.evtetec.marketingprivacy.MarketingPrivacyService;
import com.evtetec.telx.Telx;
import com.jalnovo.sdk.internal.eventedge.ConnectionFailureSeverity;
import com.jalnovo.sdk.internal.eventedge.DefaultConnectionUpgradeTimer;
import com.jalnovo.sdk.internal.eventedge.configuration.eventedge.UpgradeRetryPolicies;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class w implements Function1 {
    /**
     * Branch selector for invoke. Tags 0 through 9 have their own cases, and any other value falls
     * to the default, including the 10 set by the two-argument constructor.
     */
    public final int a;
    /**
     * Captured object whose required type depends on a; invoke casts it without checking.
     */
    public final Object b;

    public w(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.a2 state = (androidx.compose.runtime.a2) this.b;
                List list = (List) obj;
                // A null state is tolerated: the list is discarded and Unit is still returned.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            case 1:
                return OpenMeasurementDelegate.skipAdListener((OpenMeasurementDelegate) this.b, (InsertionState) obj);
            case 2:
                return RampSeekAndSkipDelegate.handleSeekableState((RampSeekAndSkipDelegate) this.b, (SeekableState) obj);
            case 3:
                return SetPushNotificationSubscriptionStep.b((NotificationSubscriptionType) this.b, (BrazeUser) obj);
            case 4:
                return ModuleVariantResolver.observeVariantList((ModuleVariantResolver) this.b, (List) obj);
            case 5:
                return MarketingPrivacyService.reportInitializationError((MarketingPrivacyService) this.b, (Throwable) obj);
            case 6:
                return Telx.deliverToReceivers((Telx) this.b, (Pair) obj);
            case 7:
                return DefaultConnectionUpgradeTimer.selectRetryPolicy((ConnectionFailureSeverity) this.b, (UpgradeRetryPolicies) obj);
            // Ignores the argument and only runs the captured no-argument callback.
            case 8:
                ((Function0) this.b).invoke();
                return Unit.INSTANCE;
            case 9:
                io.reactivex.m emitter = (io.reactivex.m) this.b;
                String value = (String) obj;
                io.reactivex.internal.operators.single.d.a singleEmitter = (io.reactivex.internal.operators.single.d.a) emitter;
                // The string is passed to b only while the emitter is not disposed, so a callback
                // arriving after disposal has no effect.
                if (!singleEmitter.isDisposed()) {
                    singleEmitter.b(value);
                }
                return Unit.INSTANCE;
            // Tag 10 and any unlisted tag come here; the argument is ignored and f(null) is called
            // on the captured object.
            default:
                ((kotlinx.coroutines.sync.b) this.b).f(null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes the tag at 10 so invoke takes the default branch, with the first argument stored as b.
     */
    public w(kotlinx.coroutines.sync.b mutex, kotlinx.coroutines.sync.b.a waiter) {
        this.a = 10;
        this.b = mutex;
    }
}
