/*
 * Stores a URI and component data, then maps an item position to a tap action through
 * ImageGalleryBinderExtensionKt.buildPositionTapAction.
 */
package com.evtetec.prism.cards.ui;

import android.net.Uri;

import com.evtetec.prism.card.ComponentData;

import kotlin.jvm.functions.Function1;

public final class ImageGalleryIndexFunction implements Function1 {
    public final Uri uri;
    public final ComponentData data;

    public ImageGalleryIndexFunction(Uri uri, ComponentData data) {
        this.uri = uri;
        this.data = data;
    }

    /**
     * The argument is cast to Integer, so a call with anything other than a boxed int throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object position) {
        return ImageGalleryBinderExtensionKt.buildPositionTapAction(this.uri, this.data, (Integer) position);
    }
}
