/*
 * Re-invokes GalleryComposablesKt.MessageDialog with the captured title, subtitle, hint, action
 * callback, modifier, colors and icon each time the runtime calls this Function2. The stored
 * changed value is the only input it transforms before forwarding.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconTextLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final Function0 onAction;
    public final androidx.compose.ui.k modifier;
    public final InfoDialogColors colors;
    public final androidx.compose.ui.graphics.vector.d icon;
    public final int changed;

    public IconTextLambda(String title, String subtitle, String hint, Function0 onAction, androidx.compose.ui.k modifier, InfoDialogColors colors,
            androidx.compose.ui.graphics.vector.d icon, int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.onAction = onAction;
        this.modifier = modifier;
        this.colors = colors;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on before e3.e, so a stored 0 becomes 1 and a stored 6 becomes 7. The
        // second invoke argument is only cast to Integer, and a value of another type throws
        // ClassCastException.
        int updatedChanged = e3.e(changed | 1);
        GalleryComposablesKt.MessageDialog(title, subtitle, this.hint, onAction, this.modifier, colors, icon, composer, updatedChanged);
        return Unit.a;
    }
}
