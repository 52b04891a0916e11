/*
 * Captures one object and an index. On invoke it casts the object for one of four branches: three
 * return a helper's result, and the last sends an intent.
 */
package com.braze.managers;

import com.braze.models.FeatureFlag;
import com.braze.support.BrazeLogger;
import com.evtetec.dmp.media3.ads.SgaiPlayerHelper;
import com.solrotix.image.selector.view.SelectorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class s1 implements Function0 {
    public final Object b;
    public final int a;

    public s1(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return a0.b((FeatureFlag) this.b);
            case 1:
                // The stored object must itself be a Function0; it is handed to the logger's
                // helper without being run here.
                return BrazeLogger.b((Function0) this.b);
            case 2:
                return SgaiPlayerHelper.shouldSkipInsertedContent((SgaiPlayerHelper) this.b);
            default:
                ((SelectorView) this.b).intents.onNext(com.solrotix.image.selector.view.SelectorIntent.Refresh.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
