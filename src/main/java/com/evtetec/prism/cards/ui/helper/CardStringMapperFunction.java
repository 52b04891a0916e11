/*
 * Stateless Kotlin function that casts its input to String and returns CardExtensionsKt.mapString
 * of it.
 */
package com.evtetec.prism.cards.ui.helper;

import kotlin.jvm.functions.Function1;

public final class CardStringMapperFunction implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object input) {
        return CardExtensionsKt.mapString((String) input);
    }
}
