/*
 * Re-invokes ImageCropperComposablesKt.SelectorImageList with ten captured values: model, width,
 * items, content padding, intent subject, selection flag, event, coil loader, theme flag and
 * showImage flag. These go in constructor order, followed by the recomputed flags.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import com.solrotix.image.selector.model.SelectedImage;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectorGridLambda implements Function2 {
    public final SelectedImage model;
    public final long width;
    public final List items;
    public final androidx.compose.foundation.layout.l1 contentPadding;
    public final PublishSubject intents;
    public final boolean selected;
    public final SelectorEvent event;
    public final coil.f imageLoader;
    public final boolean isDarkTheme;
    public final boolean showImage;
    public final int changed;

    public SelectorGridLambda(SelectedImage model, long width, List items, androidx.compose.foundation.layout.l1 contentPadding,
            PublishSubject intents, boolean selected, SelectorEvent event, coil.f imageLoader, boolean isDarkTheme, boolean showImage, int changed) {
        this.model = model;
        this.width = width;
        this.items = items;
        this.contentPadding = contentPadding;
        this.intents = intents;
        this.selected = selected;
        this.event = event;
        this.imageLoader = imageLoader;
        this.isDarkTheme = isDarkTheme;
        this.showImage = showImage;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on before e3.e, so a stored 8 becomes 9. The preceding cast and unboxing
        // of the second argument throw if it is null or not an Integer.
        int updatedChanged = e3.e(changed | 1);
        ImageCropperComposablesKt.SelectorImageList(model, width, items, contentPadding, intents, selected, event, imageLoader, isDarkTheme, showImage, composer, updatedChanged);
        return Unit.a;
    }
}
