/*
 * Stores the inputs of ImageCropperComposablesKt.CropContentCanvas, among them the image Uri,
 * scale, offset, crop rectangle, size, aspect ratio and the onChange callback, and forwards them
 * unchanged on each invoke with a composer.
 */
package com.solrotix.image.selector.ui;

import android.net.Uri;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageDisplayLambda implements Function2 {

    public final coil.f imageLoader;
    public final Uri uri;
    public final float scale;
    public final long offset;
    public final androidx.compose.ui.geometry.g cropRect;
    public final long size;
    public final boolean enabled;
    public final long color;
    public final float aspectRatio;
    public final Function1 onChange;
    public final int changed;

    public ImageDisplayLambda(coil.f imageLoader, Uri uri, float scale, long offset, androidx.compose.ui.geometry.g cropRect, long size, boolean enabled, long color, float aspectRatio, Function1 onChange, int changed) {
        this.imageLoader = imageLoader;
        this.uri = uri;
        this.scale = scale;
        this.offset = offset;
        this.cropRect = cropRect;
        this.size = size;
        this.enabled = enabled;
        this.color = color;
        this.aspectRatio = aspectRatio;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The Integer argument is unboxed with intValue(), which throws NullPointerException on
        // null, and its value is then dropped. The value actually passed is e3.e(changed | 1), so
        // 8 becomes 9.
        ImageCropperComposablesKt.CropContentCanvas(this.imageLoader, this.uri, this.scale, this.offset, this.cropRect, this.size, this.enabled, this.color, this.aspectRatio, this.onChange, (o) composerArg, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
