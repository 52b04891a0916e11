/*
 * A stateless Function2 that forwards an o and an Integer to renderSheetContent and returns its
 * result.
 */
package com.evtetec.reactions.view.ui;

import androidx.compose.runtime.o;

import kotlin.jvm.functions.Function2;

public final class ContentBottomSheetLambda implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ComposableSingletons$ContentBottomSheetDialogComposablesKt.renderSheetContent((o) obj, (Integer) obj2);
    }
}
