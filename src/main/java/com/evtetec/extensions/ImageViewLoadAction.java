/*
 * Holds an image view, a URL and a placeholder flag until later. A no-argument invoke call then
 * passes the three values to glideLoadIntoView and returns its result, so the load runs only when
 * the function is called.
 */
package com.evtetec.extensions;

import android.widget.ImageView;

import kotlin.jvm.functions.Function0;

public final class ImageViewLoadAction implements Function0 {

    public final ImageView imageView;
    public final String url;
    public final boolean withPlaceholder;

    public ImageViewLoadAction(ImageView imageView, String url, boolean withPlaceholder) {
        this.imageView = imageView;
        this.url = url;
        this.withPlaceholder = withPlaceholder;
    }

    @Override
    public final Object invoke() {
        return ImageViewExtensionsKt.glideLoadIntoView(imageView, url, withPlaceholder);
    }
}
