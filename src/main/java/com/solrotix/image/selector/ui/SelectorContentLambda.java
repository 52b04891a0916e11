/*
 * Stores one thumbnail's inputs (its selected and enabled flags, the ImageItem, its index, the
 * intent subject and the image loader) and replays GalleryComposablesKt.GalleryThumbnail with them
 * whenever invoked with a composer.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import com.solrotix.image.selector.model.ImageItem;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectorContentLambda implements Function2 {

    public final boolean selected;
    public final PublishSubject intentSubject;
    public final ImageItem imageItem;
    /**
     * Position of the item, forwarded as is; this class does no range check on it.
     */
    public final int index;
    public final boolean enabled;
    public final coil.f imageLoader;
    public final int changed;

    public SelectorContentLambda(boolean selected, PublishSubject publishSubject, ImageItem imageItem, int index, boolean enabled, coil.f imageLoader, int changed) {
        this.selected = selected;
        this.intentSubject = publishSubject;
        this.imageItem = imageItem;
        this.index = index;
        this.enabled = enabled;
        this.imageLoader = imageLoader;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Arguments go out in constructor order, followed by the composer. The value passed is
        // e3.e(changed | 1), so 4 becomes 5.
        GalleryComposablesKt.GalleryThumbnail(this.selected, this.intentSubject, this.imageItem, this.index, this.enabled, this.imageLoader, (o) composerArg, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
