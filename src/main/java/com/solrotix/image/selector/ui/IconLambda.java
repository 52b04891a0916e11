/*
 * Renders a card around icon content. invoke extends the caller's modifier, adds a shape from
 * h.a(12) and a color set built from j1.i, then hands x0.a a nested IconContentLambda that carries
 * the colors, icon, description, label, click callback and test tag. Unlike DisclaimerLambda,
 * these card colors do not depend on a theme flag.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.foundation.layout.y1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final androidx.compose.ui.k modifier;
    public final InfoDialogColors colors;
    public final androidx.compose.ui.graphics.vector.d icon;
    public final String contentDescription;
    public final String label;
    public final Function0 onClick;
    public final String testTag;

    public IconLambda(androidx.compose.ui.k modifier, InfoDialogColors colors, androidx.compose.ui.graphics.vector.d icon, String contentDescription, String label, Function0 onClick,
            String testTag) {
        this.modifier = modifier;
        this.colors = colors;
        this.icon = icon;
        this.contentDescription = contentDescription;
        this.label = label;
        this.onClick = onClick;
        this.testTag = testTag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The body is skipped only when the flag's low two bits equal 2 and composer.j() returns
        // true.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            // The caller's modifier starts the chain and then passes through y1.d with 1.0F and
            // i1.f with 32. Whatever the caller set on it therefore comes before these additions.
            androidx.compose.material3.x0.a(androidx.compose.foundation.layout.i1.f(y1.d(modifier, 1.0F), 32),
                    androidx.compose.foundation.shape.h.a(12),
                    androidx.compose.material3.p0.a(androidx.compose.ui.graphics.j1.i, 0L, composer, 6, 14), null,
                    androidx.compose.runtime.internal.i.c(704691192, new IconContentLambda(colors, icon, contentDescription, label, onClick, testTag), composer), composer, 196608);
        }
        return Unit.a;
    }
}
