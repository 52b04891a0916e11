/*
 * Defers one of three actions on the stored object. Selectors 0 and 1 return a static call's
 * result, and any other value sends Stop to a SelectorView.
 */
package com.braze;

import com.braze.support.BrazeImageUtils;
import com.solrotix.image.selector.view.SelectorIntent;
import com.solrotix.image.selector.view.SelectorView;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class p3 implements Function0 {
    public final int a;
    public final Object b;

    public p3(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        if (i == 0) {
            return Braze.d((String) obj);
        }
        if (i == 1) {
            return BrazeImageUtils.f((File) obj);
        }
        ((SelectorView) obj).intents.onNext(SelectorIntent.Stop.INSTANCE);
        // Returns Unit because this branch only emits an intent.
        return Unit.INSTANCE;
    }
}
