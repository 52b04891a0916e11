/*
 * Wraps four unrelated no-argument actions in one Function0, chosen by tag a, with the captured b
 * cast per branch. Tag 0 passes a coroutine scope's context to u1.e. Tags 1 and 2 forward b to
 * describeTimelineMarker and onRegisterClick. Any other tag calls a(0) on the held
 * hapticfeedback.a and returns Unit.
 */
package androidx.compose.animation.core;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.evtetec.dmp.sgai.amp.data.TimelineMarker;
import com.evtetec.mydisney.view.OnboardingView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class r0 implements Function0 {

    public final Object b;
    public final int a;

    public r0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return u1.e(((CoroutineScope) this.b).getCoroutineContext());
            case 1:
                return SGAIPlugin.describeTimelineMarker((TimelineMarker) this.b);
            case 2:
                return OnboardingView.onRegisterClick((OnboardingView) this.b);
            default:
                ((androidx.compose.ui.hapticfeedback.a) this.b).a(0);
                return Unit.INSTANCE;
        }
    }
}
