/*
 * Draws a back-navigation slot: invoke either skips its body or calls material3 k1.a with the
 * captured onBack callback and PreviewLambdas.navigationIconContent as the icon content.
 */
package com.solrotix.image.selector.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda2 implements Function2 {
    public final Function0 onBack;

    public ButtonLambda2(Function0 onBack) {
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The body is skipped only when the flag's low two bits equal 2 and composer.j() returns
        // true; flags such as 0 or 3 always render.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            androidx.compose.runtime.internal.h icon = PreviewLambdas.navigationIconContent;
            androidx.compose.material3.k1.a(onBack, null, false, null, icon, composer, 196608);
        }
        return Unit.a;
    }
}
