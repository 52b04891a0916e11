/*
 * Function1 that casts its argument to View and returns
 * DefaultComponentCatalogKt.createEnhancedImmersiveBinder for it.
 */
package com.evtetec.prism.cards.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class EnhancedImmersiveBinderFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return DefaultComponentCatalogKt.createEnhancedImmersiveBinder((View) obj);
    }
}
