/*
 * Replays GalleryComposablesKt.DisclaimerText with a stored text and enabled flag on each invoke,
 * returning Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubtitleLambda implements Function2 {

    public final boolean enabled;
    public final String text;

    public SubtitleLambda(int changed, String text, boolean enabled) {
        this.enabled = enabled;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // Always passes e3.e(1); the Integer argument is only checked to be a non-null Integer.
        GalleryComposablesKt.DisclaimerText(this.text, this.enabled, (o) composerArg, e3.e(1));
        return Unit.INSTANCE;
    }
}
