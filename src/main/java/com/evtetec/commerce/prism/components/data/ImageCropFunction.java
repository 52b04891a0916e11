/*
 * Maps an ImageData.Crop to a two-item sequence holding its URL first and its dark URL second.
 */
package com.evtetec.commerce.prism.components.data;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt;

public final class ImageCropFunction implements Function1 {
    public ImageCropFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        // The input must be a Crop, or the cast throws ClassCastException.
        ImageData.Crop crop = (ImageData.Crop) value;
        return SequencesKt.sequenceOf(crop.getUrl(), crop.getDarkUrl());
    }
}
