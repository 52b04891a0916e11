/*
 * Replays GalleryComposablesKt.GalleryList with a stored column count, image list, intent subject,
 * loading and enabled flags and image loader. Unlike most of the other lambdas here, it also
 * forwards a second int, defaults, untouched after the changed value.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageListLambda implements Function2 {

    public final int columns;
    public final List images;
    public final PublishSubject intentSubject;
    public final boolean loading;
    public final coil.f imageLoader;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed as the last GalleryList argument exactly as received.
     */
    public final int defaults;

    public ImageListLambda(int columns, List images, PublishSubject publishSubject, boolean loading, coil.f imageLoader, boolean enabled, int changed, int defaults) {
        this.columns = columns;
        this.images = images;
        this.intentSubject = publishSubject;
        this.loading = loading;
        this.imageLoader = imageLoader;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        ((Integer) changedArg).getClass();
        // changed | 1 keeps all other bits, so 2 becomes 3 and 3 stays 3, before e3.e processes
        // it.
        int e = e3.e(this.changed | 1);
        coil.f loader = this.imageLoader;
        GalleryComposablesKt.GalleryList(this.columns, this.images, this.intentSubject, this.loading, loader, this.enabled, composer, e, this.defaults);
        return Unit.INSTANCE;
    }
}
