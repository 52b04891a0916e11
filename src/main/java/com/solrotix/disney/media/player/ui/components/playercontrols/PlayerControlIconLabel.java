/*
 * Feeds one player-control icon to p4.a, together with its content description and a modifier
 * built from a remembered SemanticsTagSetter. invoke may return early through the composer.
 * Otherwise it reads the remembered block from the composer slot with y() and writes a new one
 * back with r(). A new block is built only when composer.e reports a different icon id or the slot
 * holds o.a.a.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols;

import androidx.compose.foundation.layout.y1;
import androidx.compose.material.p4;
import androidx.compose.ui.semantics.AppendedSemanticsElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PlayerControlIconLabel implements Function2 {
    public final int iconRes;
    public final float width;
    public final String contentDescription;

    public PlayerControlIconLabel(String contentDescription, int iconRes, float width) {
        this.iconRes = iconRes;
        this.width = width;
        this.contentDescription = contentDescription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) composerArg;
        // Early exit: changedArg 6 gives 6 & 3 == 2. If composer.j() is also true, composer.G()
        // runs and p4.a is never reached.
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.j()) {
            composer.G();
            return Unit.a;
        }
        int iconRes = this.iconRes;
        boolean changed = composer.e(iconRes);
        Object semantics = composer.y();
        // Reuse the remembered semantics block unless the icon changed
        if (changed || semantics == androidx.compose.runtime.o.a.a) {
            semantics = new SemanticsTagSetter(iconRes);
            composer.r(semantics);
        }
        Function1 semanticsBlock = (Function1) semantics;
        AppendedSemanticsElement appendedSemanticsElement = new AppendedSemanticsElement(semanticsBlock, false);
        // y1.l receives the appended semantics element and the stored width, and its result is the
        // modifier handed to p4.a.
        androidx.compose.ui.k modifier = y1.l(appendedSemanticsElement, width);
        p4.a(androidx.compose.ui.res.c.a(iconRes, composer, 0), this.contentDescription, modifier, 0L, composer, 0, 8);

        return Unit.a;
    }
}
