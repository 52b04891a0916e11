/*
 * Defers one of three actions on the stored object, cast to a String, a DefaultEventEdgeManager or
 * a SelectorView according to the selector.
 */
package com.braze;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.solrotix.image.selector.view.SelectorIntent;
import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class q3 implements Function0 {
    public final int a;
    public final Object b;

    public q3(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return Braze.w((String) obj);
        }
        // Selector 2 and any other value but 0 and 1 push Reset2 onto the view's intents and
        // return Unit.
        if (i != 1) {
            ((SelectorView) obj).intents.onNext(SelectorIntent.Reset2.INSTANCE);
            return Unit.INSTANCE;
        }
        return DefaultEventEdgeManager.getTelemetryManagerFrom((DefaultEventEdgeManager) obj);
    }
}
