/*
 * Kotlin function that turns a ComponentLayout into a bullets item adapter by delegating to
 * PrismBulletsItemAdapterKt.createBulletsItemAdapter. It keeps no state of its own.
 */
package com.evtetec.commerce.prism.components.viewholder.bullets;

import com.evtetec.prism.card.ComponentLayout;

import kotlin.jvm.functions.Function1;

public final class BulletsLayoutFunction implements Function1 {
    public BulletsLayoutFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        return PrismBulletsItemAdapterKt.createBulletsItemAdapter((ComponentLayout) value);
    }
}
