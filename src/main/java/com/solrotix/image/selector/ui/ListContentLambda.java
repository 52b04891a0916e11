/*
 * Re-invokes ImageCropperComposablesKt.ImageSelectorContent with the captured title-bar colors,
 * selected image, item list, intent subject, selection flag, coil loader and showImage flag, in
 * that order.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;

import com.solrotix.image.selector.model.SelectedImage;
import com.solrotix.image.selector.model.TitleBarColors;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    public final TitleBarColors colors;
    public final SelectedImage model;
    /**
     * The list is stored by reference and this class makes no copy, so changes the caller makes to
     * it after construction reach ImageSelectorContent.
     */
    public final List items;
    public final PublishSubject intents;
    public final boolean selected;
    public final coil.f imageLoader;
    public final boolean showImage;

    public ListContentLambda(TitleBarColors colors, SelectedImage model, List items, PublishSubject intents, boolean selected, coil.f imageLoader,
            boolean showImage, int changed) {
        this.colors = colors;
        this.model = model;
        this.items = items;
        this.intents = intents;
        this.selected = selected;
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
        ImageCropperComposablesKt.ImageSelectorContent(colors, model, this.items, intents, selected, imageLoader, showImage, composer, updatedChanged);
        return Unit.a;
    }
}
