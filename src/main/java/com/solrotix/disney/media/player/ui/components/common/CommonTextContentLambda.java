/*
 * Holds every argument of one CommonContentKt.TextActionContent call and issues that call again
 * when invoked with a composer. Two integer words travel separately: flags is OR-ed with 1 and
 * passed through e3.e, while defaultFlags goes through unchanged as the last argument. The icon
 * resource is a nullable Integer, so a null reaches TextActionContent as is.
 */
package com.solrotix.disney.media.player.ui.components.common;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.graphics.j1;
import androidx.compose.ui.k;
import androidx.compose.ui.text.i2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CommonTextContentLambda implements Function2 {
    public final String text;
    public final k modifier;
    public final Integer iconRes;
    public final Function0 onClick;
    public final String label;
    public final boolean enabled;
    public final i2 textStyle;
    public final j1 textColor;
    public final int flags;
    public final int defaultFlags;

    public CommonTextContentLambda(String text, k modifier, Integer iconRes, Function0 onClick, String label, boolean enabled, i2 textStyle, j1 textColor, int flags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.onClick = onClick;
        this.label = label;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.textColor = textColor;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object changedInt) {
        o composer = (o) obj;
        ((Integer)changedInt).getClass();
        // Only flags gets bit 0 set, so flags 8 hands 9 to e3.e, and defaultFlags is never altered
        // here.
        int changed = e3.e(flags | 1);
        CommonContentKt.TextActionContent(text, modifier, this.iconRes, onClick, this.label, enabled, textStyle, textColor, composer, changed, defaultFlags);
        return Unit.a;
    }
}
