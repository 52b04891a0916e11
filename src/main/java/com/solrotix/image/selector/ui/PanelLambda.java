/*
 * Re-invokes GalleryComposablesKt.ConfirmationDialog with the captured heading, footer, action
 * text, primary and secondary callbacks, theme flag and body content, in constructor order.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final String heading;
    public final String footer;
    public final String action;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final boolean isDarkTheme;
    public final androidx.compose.runtime.internal.h body;
    public final int changed;

    public PanelLambda(String heading, String footer, String action, Function0 onPrimary, Function0 onSecondary, boolean isDarkTheme, androidx.compose.runtime.internal.h body,
            int changed) {
        this.heading = heading;
        this.footer = footer;
        this.action = action;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.isDarkTheme = isDarkTheme;
        this.body = body;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before e3.e, so a stored 0 becomes 1 and a stored 2 becomes 3. A
        // non-Integer second argument throws at the cast.
        int updatedChanged = e3.e(changed | 1);
        GalleryComposablesKt.ConfirmationDialog(heading, footer, this.action, onPrimary, this.onSecondary, isDarkTheme, body, composer, updatedChanged);
        return Unit.a;
    }
}
