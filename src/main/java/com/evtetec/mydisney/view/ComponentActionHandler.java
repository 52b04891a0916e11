/*
 * A Kotlin three-argument callback whose selector chooses between rendering the log-in button
 * content, with the stored target as its string, and releasing the stored target. The target is
 * typed as Object and cast in each branch, so it must match the selector given to the constructor.
 */
package com.evtetec.mydisney.view;

import androidx.compose.foundation.layout.w1;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

public final class ComponentActionHandler implements Function3 {
    public final int selector;
    public final Object target;

    public ComponentActionHandler(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Selector 0 is the only special value; any other selector takes the release branch.
        switch (this.selector) {
            case 0:
                String string = (String) this.target;
                w1 PaddingValues = (w1) obj;
                o composer = (o) obj2;
                Integer changed = (Integer) obj3;
                // The stored string comes first, followed by the three invoke arguments in their
                // original order.
                return OnboardingViewComponentsKt.logInButtonContent(string, PaddingValues, composer, changed);
            default:
                kotlinx.coroutines.sync.d semaphore = (kotlinx.coroutines.sync.d) this.target;
                Throwable it = (Throwable) obj;
                Unit unit = (Unit) obj2;
                CoroutineContext coroutineContext = (CoroutineContext) obj3;
                // Cancellation callback: give the permit back.
                semaphore.release();
                return Unit.INSTANCE;
        }
    }
}
