/*
 * A Compose two-argument callback that renders a GlanceAsyncImage from the modifier, URL, width,
 * height and content description captured at construction. It casts its first argument to the
 * composer type o, and that cast throws ClassCastException for any other type.
 */
package com.solrotix.android.glance;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.glance.r;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GlanceContentComposer implements Function2 {
    public final r modifier;
    public final String url;
    public final float width;
    public final float height;
    public final String contentDescription;

    public GlanceContentComposer(r rVar, String str, float f, float f2, String str2, int changed) {
        this.modifier = rVar;
        this.url = str;
        this.width = f;
        this.height = f2;
        this.contentDescription = str2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GlanceAsyncImageKt.GlanceAsyncImage(modifier, url, width, height, contentDescription, (o) obj, e3.e(24577));
        return Unit.INSTANCE;
    }
}
