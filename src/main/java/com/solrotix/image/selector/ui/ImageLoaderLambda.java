/*
 * Re-invokes ImageCropperComposablesKt.CropZone with the captured offset, size, selected image,
 * coil loader and showImage flag.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import com.solrotix.image.selector.model.SelectedImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageLoaderLambda implements Function2 {
    public final long offset;
    public final long size;
    public final SelectedImage item;
    public final coil.f imageLoader;
    public final boolean showImage;

    public ImageLoaderLambda(long offset, long size, SelectedImage item, coil.f imageLoader, boolean showImage, int changed) {
        this.offset = offset;
        this.size = size;
        this.item = item;
        this.imageLoader = imageLoader;
        this.showImage = showImage;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).getClass();
        // The flag value given to e3.e is the constant 1 on every call. The second invoke argument
        // is only cast to Integer to check its type.
        int updatedChanged = e3.e(1);
        ImageCropperComposablesKt.CropZone(offset, size, this.item, imageLoader, showImage, composer, updatedChanged);
        return Unit.a;
    }
}
