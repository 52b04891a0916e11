/*
 * Compose content that emits a fixed icon labelled "Back", unless the changed value and
 * composer.j() select the composer.G() path.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconContent implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        // Low two bits equal to 2, e.g. 6 & 3 = 2, lead to composer.G() when composer.j() is true.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            androidx.compose.material3.l1.b(androidx.compose.material.icons.automirrored.filled.a.a(), "Back", null, 0L, composer, 48, 12);
        }
        return Unit.INSTANCE;
    }
}
