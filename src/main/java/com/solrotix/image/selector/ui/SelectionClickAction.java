/*
 * Click callback that turns the selected image plus the cropper's current offset, size and scale
 * into a SelectorIntent.CropContent and pushes it onto the intent subject.
 */
package com.solrotix.image.selector.ui;

import com.solrotix.image.selector.model.CropParameters;
import com.solrotix.image.selector.model.SelectedImage;
import com.solrotix.image.selector.view.SelectorIntent;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectionClickAction implements Function0 {

    public final PublishSubject intentSubject;
    public final SelectedImage selectedImage;

    public SelectionClickAction(PublishSubject publishSubject, SelectedImage selectedImage) {
        this.intentSubject = publishSubject;
        this.selectedImage = selectedImage;
    }

    @Override
    public final Object invoke() {
        // Sends the current crop state of the selected image.
        long offset = ImageCropperComposablesKt.cropOffset;
        // These values are static fields of ImageCropperComposablesKt read at click time, not at
        // construction, so all instances share them and each click sees whatever they hold then.
        long size = ((androidx.compose.ui.geometry.e) ImageCropperComposablesKt.cropSize.getValue()).a;
        float scale = ImageCropperComposablesKt.cropScale.d();
        SelectedImage image = this.selectedImage;
        CropParameters cropParameters = new CropParameters(image, offset, size, scale);
        SelectorIntent.CropContent intent = new SelectorIntent.CropContent(cropParameters);
        this.intentSubject.onNext(intent);
        return Unit.INSTANCE;
    }
}
