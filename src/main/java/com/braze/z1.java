/*
 * Returns Braze.n, com.braze.models.outgoing.event.b.b, com.braze.storage.s.d or
 * ContentCardsFragment.r for selectors 0 to 3, and Unit.INSTANCE for any other value.
 */
package com.braze;

import android.os.Build;

import com.braze.ui.contentcards.ContentCardsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z1 implements Function0 {
    public final int a;
    public z1(int i) {
        a = i;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                {
                    // The device model is read but not used here.
                    String model = Build.MODEL;
                    return Braze.n();
                }
            case 1:
                return com.braze.models.outgoing.event.b.b();
            case 2:
                return com.braze.storage.s.d();
            case 3:
                return ContentCardsFragment.r();
            default:
                // Selectors of 4 and up, and negatives, return Unit, so callers get no usable
                // value from this branch.
                return Unit.INSTANCE;
        }
    }
}
