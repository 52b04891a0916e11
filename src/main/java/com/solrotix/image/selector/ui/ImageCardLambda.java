/*
 * Captures the full argument set of ImageCropperComposablesKt.SelectedImageContent, including the
 * selected image, image loader, padding and intent subject, and calls it again whenever invoked
 * with a composer. The stored fields are final, so each invoke renders from the values given at
 * construction, and new values need a new instance.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.image.selector.model.SelectedImage;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageCardLambda implements Function2 {

    public final androidx.compose.ui.k modifier;
    public final long color;
    public final coil.f imageLoader;
    public final SelectedImage selectedImage;
    public final boolean loading;
    public final androidx.compose.foundation.layout.l1 padding;
    public final PublishSubject intentSubject;
    public final boolean enabled;
    public final int changed;

    public ImageCardLambda(androidx.compose.ui.k modifier, long color, coil.f imageLoader, SelectedImage selectedImage, boolean loading, androidx.compose.foundation.layout.l1 padding, PublishSubject publishSubject, boolean enabled, int changed) {
        this.modifier = modifier;
        this.color = color;
        this.imageLoader = imageLoader;
        this.selectedImage = selectedImage;
        this.loading = loading;
        this.padding = padding;
        this.intentSubject = publishSubject;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // The stored changed value is sent with bit 0 set, e.g. 0 becomes 1 and 6 becomes 7; the
        // incoming Integer is only checked for null.
        ImageCropperComposablesKt.SelectedImageContent(this.modifier, this.color, this.imageLoader, this.selectedImage, this.loading, this.padding, this.intentSubject, this.enabled, (o) composerArg, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
