/*
 * Draws an icon from a resource id under a composer, with a semantics modifier attached. Unless
 * the skip test passes, a ButtonTagSemantics built from the id is cached in the composer and
 * reused while the id stays the same. That object is then wrapped in an AppendedSemanticsElement
 * and handed to p4.a together with the painter and the description.
 */
package com.solrotix.disney.media.player.ui.components.common;

import androidx.compose.material.p4;
import androidx.compose.runtime.o;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconContentLambda implements Function2 {
    public final int iconRes;
    public final String description;

    public IconContentLambda(int iconRes, String description) {
        this.iconRes = iconRes;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt1) {
        o composer = (o)obj;
        int intValue = ((Integer) changedInt1).intValue() & 3;
        // Skip when nothing changed and the composer may skip this group
        if (!(intValue == 2 && composer.j())) {
            int iconRes = this.iconRes;
            // Rebuilds and stores the cached object when composer.e reports a new iconRes or when
            // y() returns the o.a.a marker.
            boolean changed = composer.e(iconRes);
            Object buttonTagSemantics = composer.y();
            if (changed || buttonTagSemantics == o.a.a) {
                buttonTagSemantics = new ButtonTagSemantics(iconRes);
                composer.r(buttonTagSemantics);
            }
            Function1 function1 = (Function1)buttonTagSemantics;
            AppendedSemanticsElement semanticsModifier = new AppendedSemanticsElement(function1, false);
            androidx.compose.ui.graphics.painter.d painter = androidx.compose.ui.res.c.a(iconRes, composer, 0);
            p4.a(painter, this.description, semanticsModifier, 0L, composer, 0, 8);
        } else {
            composer.G();
        }
        return Unit.a;
    }
}
