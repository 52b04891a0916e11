/*
 * Holds one object whose type follows the selector: a string for Braze.A1, a list for
 * RemoteAdResolverImpl.assetListSizeMessage, or a SelectorView for any other value.
 */
package com.braze;

import com.evtetec.dmp.sgai.service.RemoteAdResolverImpl;
import com.solrotix.image.selector.view.SelectorIntent;
import com.solrotix.image.selector.view.SelectorView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z3 implements Function0 {
    public final Object b;
    public final int a;
    public z3(Object obj, int i) {
        a = i;
        b = obj;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return Braze.A1((String) b);
            case 1:
                return RemoteAdResolverImpl.assetListSizeMessage((List) b);
            default:
                SelectorView selectorView = (SelectorView) b;
                // Emits the Start intent on the view's intents stream. The branch returns Unit
                // because the emission is its only effect.
                selectorView.intents.onNext(SelectorIntent.Start.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
