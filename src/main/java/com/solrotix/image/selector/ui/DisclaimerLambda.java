/*
 * Renders a themed disclaimer card. invoke builds a modifier, a shape from h.a(12) and a color
 * pair chosen by isDarkTheme, then passes them to material3 x0.a together with a nested
 * DisclaimerContentLambda. The text, title, subtitle, action, both callbacks and the theme flag go
 * into DisclaimerContentLambda unchanged, so the inner content gets all of its inputs from here.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.foundation.layout.y1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DisclaimerLambda implements Function2 {
    public final boolean isDarkTheme;
    public final String text;
    public final androidx.compose.runtime.internal.h action;
    public final String title;
    public final String subtitle;
    public final Function0 onLinkClick;
    public final Function0 onDismiss;

    /**
     * Argument order differs from field order: action comes first and isDarkTheme last, so
     * positional callers must follow this signature.
     */
    public DisclaimerLambda(androidx.compose.runtime.internal.h action, String text, String title, String subtitle, Function0 onLinkClick, Function0 onDismiss, boolean isDarkTheme) {
        this.isDarkTheme = isDarkTheme;
        this.text = text;
        this.action = action;
        this.title = title;
        this.subtitle = subtitle;
        this.onLinkClick = onLinkClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The body is skipped only when the flag's low two bits equal 2 and composer.j() returns
        // true.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            // The chain starts from the base k.a.a rather than from a caller-supplied modifier:
            // y1.d with 1.0F, then i1.f with 32, then y1.r with 3.
            androidx.compose.ui.k modifier = y1.r(androidx.compose.foundation.layout.i1.f(y1.d(androidx.compose.ui.k.a.a,
                    1.0F), 32), 3);
            androidx.compose.foundation.shape.g shape = androidx.compose.foundation.shape.h.a(12);
            // One flag selects both resources. True gives disclaimer_background_dark with
            // disclaimer_content_dark, and false gives the two light resources, so background and
            // content always come from the same theme.
            boolean isDarkTheme = this.isDarkTheme;
            androidx.compose.material3.x0.a(modifier, shape,
                    androidx.compose.material3.p0.a(androidx.compose.ui.res.a.a(composer,
                    isDarkTheme ? com.solrotix.fantasy.lm.football.R.color.disclaimer_background_dark
                    : com.solrotix.fantasy.lm.football.R.color.disclaimer_background_light),
                    androidx.compose.ui.res.a.a(composer,
                    isDarkTheme ? com.solrotix.fantasy.lm.football.R.color.disclaimer_content_dark
                    : com.solrotix.fantasy.lm.football.R.color.disclaimer_content_light), composer, 0, 12), null,
                    androidx.compose.runtime.internal.i.c(-822738924, new DisclaimerContentLambda(action, text, title, subtitle, onLinkClick, this.onDismiss, isDarkTheme), composer), composer,
                    196614);
        }
        return Unit.a;
    }
}
