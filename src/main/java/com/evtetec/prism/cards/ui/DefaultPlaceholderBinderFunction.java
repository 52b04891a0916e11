/*
 * Function1 that casts its argument to View and returns
 * DefaultComponentCatalogKt.createDefaultPlaceholderBinder for it.
 */
package com.evtetec.prism.cards.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class DefaultPlaceholderBinderFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DefaultComponentCatalogKt.createDefaultPlaceholderBinder((View) obj);
    }
}
