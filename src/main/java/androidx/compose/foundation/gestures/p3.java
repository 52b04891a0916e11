/*
 * A per-frame callback that steps the animation held in r3 toward the target r3.f. From the frame
 * time it derives a play time, asks the spec a_4 for the new value starting from the current e,
 * and updates the state's c and last-frame time b. It then hands the change in e to onDelta.
 */
package androidx.compose.foundation.gestures;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class p3 implements Function1 {
    public final r3 a_4;
    public final float b;
    public final Function1 c;

    public p3(r3 animationState, float durationScale, Function1 onDelta) {
        this.a_4 = animationState;
        this.b = durationScale;
        this.c = onDelta;
    }

    @Override
    public final Object invoke(Object obj) {
        long frameTime = ((Long) obj).longValue();
        r3 animationState = this.a_4;
        // Long.MIN_VALUE means no frame has been seen yet; the first frame then counts as its own
        // previous frame, giving a play time of 0.
        if (animationState.b == Long.MIN_VALUE) {
            animationState.b = frameTime;
        }
        androidx.compose.animation.core.r current = new androidx.compose.animation.core.r(animationState.e);
        float durationScale = this.b;
        // A zero duration scale jumps straight to the end of the animation
        long playTime = durationScale == 0.0f
                ? animationState.a_4.f(new androidx.compose.animation.core.r(animationState.e), r3.f, animationState.c)
                : kotlin.math.a.c((frameTime - animationState.b) / durationScale);
        androidx.compose.animation.core.n3<androidx.compose.animation.core.r> spec = animationState.a_4;
        androidx.compose.animation.core.r target = r3.f;
        // The value is computed with the c from before this frame, so it must be read before c is
        // overwritten on the next line.
        float value = spec.g(playTime, current, target, animationState.c).a;
        animationState.c = animationState.a_4.e(playTime, current, target, animationState.c);
        animationState.b = frameTime;
        // delta is the old e minus the new value. Example: e going from 100 to 80 sends 20 to
        // onDelta.
        float delta = animationState.e - value;
        animationState.e = value;
        this.c.invoke(Float.valueOf(delta));
        return Unit.a;
    }
}
