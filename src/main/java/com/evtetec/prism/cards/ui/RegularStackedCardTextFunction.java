/*
 * Adapts RegularStackedCardBinderKt.hasText to Function1 by casting its argument to CharSequence.
 */
package com.evtetec.prism.cards.ui;

import kotlin.jvm.functions.Function1;

public final class RegularStackedCardTextFunction implements Function1 {
    @Override
    public final Object invoke(Object text) {
        return RegularStackedCardBinderKt.hasText((CharSequence) text);
    }
}
