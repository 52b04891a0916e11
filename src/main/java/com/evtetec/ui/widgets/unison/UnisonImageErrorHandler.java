/*
 * Function1 that turns an image-load failure into a call to
 * UnisonImageLoaderExtensionKt.handleLoadError, passing the captured fallback resource id, the
 * target ImageView and the error callback.
 */
package com.evtetec.ui.widgets.unison;

import android.widget.ImageView;

import kotlin.jvm.functions.Function1;

public final class UnisonImageErrorHandler implements Function1 {
    public final Function1 errorCallback;
    public final Integer fallbackResId;
    public final ImageView imageView;

    public UnisonImageErrorHandler(ImageView imageView, Integer num, Function1 function1) {
        this.fallbackResId = num;
        this.imageView = imageView;
        this.errorCallback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a Throwable or the cast throws ClassCastException; the result is
        // whatever handleLoadError returns.
        return UnisonImageLoaderExtensionKt.handleLoadError(this.fallbackResId, this.imageView, this.errorCallback, (Throwable) obj);
    }
}
