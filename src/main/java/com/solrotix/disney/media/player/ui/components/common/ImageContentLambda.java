/*
 * Draws a resource image under a composer, with a cached IconTagSemantics attached through an
 * AppendedSemanticsElement. The semantics object lives in the composer and is rebuilt only when
 * iconRes changes or when y() returns the o.a.a marker. Unlike IconContentLambda, it passes an
 * explicit color j1.j and the flag values 3072 and 0 to p4.a.
 */
package com.solrotix.disney.media.player.ui.components.common;

import androidx.compose.material.p4;
import androidx.compose.runtime.o;
import androidx.compose.ui.graphics.j1;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageContentLambda implements Function2 {
    public final int iconRes;
    public final String description;

    public ImageContentLambda(int iconRes, String description) {
        this.iconRes = iconRes;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt1) {
        o composer = (o)obj;
        // Masking with 3 keeps only bits 0 and 1, so an incoming 6 yields 2, and the group is then
        // skipped if composer.j() also returns true.
        int intValue = ((Integer) changedInt1).intValue() & 3;
        // Skip when nothing changed and the composer may skip this group
        if (!(intValue == 2 && composer.j())) {
            int iconRes = this.iconRes;
            boolean changed = composer.e(iconRes);
            Object iconTagSemantics = composer.y();
            if (changed || iconTagSemantics == o.a.a) {
                iconTagSemantics = new IconTagSemantics(iconRes);
                composer.r(iconTagSemantics);
            }
            Function1 function1 = (Function1)iconTagSemantics;
            AppendedSemanticsElement semanticsModifier = new AppendedSemanticsElement(function1, false);
            androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.c.a(iconRes, composer, 0);
            long color = j1.j;
            p4.a(painter, this.description, semanticsModifier, color, composer, 3072, 0);
        } else {
            composer.G();
        }
        return Unit.a;
    }
}
