/*
 * Captures every argument of ImageCropperComposablesKt.SlideAnimation so that the call can be
 * replayed later as a two-argument function taking a composer and an Integer. invoke forwards the
 * stored event, the three animations with their three float targets, and the finish callback
 * unchanged, then returns Unit.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedPulseLambda implements Function2 {

    public final SelectorEvent selectorEvent;
    public final androidx.compose.animation.core.c firstAnimation;
    public final androidx.compose.animation.core.c secondAnimation;
    public final androidx.compose.animation.core.c thirdAnimation;
    public final float firstTarget;
    public final float secondTarget;
    public final float thirdTarget;
    public final Function0 onFinished;
    /**
     * Holds the int given at construction; invoke sets its lowest bit before passing it on.
     */
    public final int changed;

    public AnimatedPulseLambda(SelectorEvent selectorEvent, androidx.compose.animation.core.c firstAnimation, androidx.compose.animation.core.c secondAnimation, androidx.compose.animation.core.c thirdAnimation, float firstTarget, float secondTarget, float thirdTarget, Function0 onFinished, int changed) {
        this.selectorEvent = selectorEvent;
        this.firstAnimation = firstAnimation;
        this.secondAnimation = secondAnimation;
        this.thirdAnimation = thirdAnimation;
        this.firstTarget = firstTarget;
        this.secondTarget = secondTarget;
        this.thirdTarget = thirdTarget;
        this.onFinished = onFinished;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        // For example, a stored changed value of 4 becomes 4 | 1 = 5 before e3.e receives it,
        // while 5 stays 5. The Integer argument is only checked to be a non-null Integer and is
        // otherwise ignored.
        ImageCropperComposablesKt.SlideAnimation(this.selectorEvent, this.firstAnimation, this.secondAnimation, this.thirdAnimation, this.firstTarget, this.secondTarget, this.thirdTarget, this.onFinished, (o) composerArg, e3.e(this.changed | 1));
        return Unit.INSTANCE;
    }
}
