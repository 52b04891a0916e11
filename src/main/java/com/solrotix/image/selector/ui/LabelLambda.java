/*
 * Compose content that draws GalleryComposablesKt.DisclaimerText with the stored text and enabled
 * flag, or only calls composer.G() when the low-bits test and composer.j() hold.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelLambda implements Function2 {

    public final boolean enabled;
    public final String text;

    public LabelLambda(boolean enabled, String text) {
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        o composer = (o) composerArg;
        if ((((Integer) changedArg).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            // Passes 0 here, unlike SubtitleLambda, which passes e3.e(1) to the same function.
            GalleryComposablesKt.DisclaimerText(this.text, this.enabled, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
