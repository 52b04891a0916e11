/*
 * Returns one of four results, picked by the stored kind, and uses the captured target in each.
 * Kind 0 returns the target itself, cast to the text type, without calling anything. Kinds 1 to 3
 * pass the target to static helpers and return what they return. The target must match the type
 * each case casts to.
 */
package androidx.compose.foundation.text;

import com.braze.Braze;
import com.braze.ui.actions.brazeactions.steps.SetPushNotificationSubscriptionStep;
import com.braze.ui.actions.brazeactions.steps.StepData;
import com.evtetec.mydisney.view.OnboardingView;

import kotlin.jvm.functions.Function0;

// Several lambdas share this class; a selects which body runs.
public final class v implements Function0 {
    public final int a;
    public final Object b;

    public v(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                // A target of another type fails the cast with ClassCastException when the
                // callback is invoked, not when it is constructed.
                return (androidx.compose.ui.text.c) this.b;
            case 1:
                return Braze.B0((Braze) this.b);
            case 2:
                return SetPushNotificationSubscriptionStep.a((StepData) this.b);
            default:
                return OnboardingView.onRegisterLaterClick((OnboardingView) this.b);
        }
    }
}
