/*
 * Function2 whose invoke() does what LottieAnimationContent's does: it calls
 * LoadingAnimations.LottieLoadingAnimation with the captured h value, modifier and changed value,
 * plus its first argument cast to o.
 */
package com.solrotix.fantasy.webapp;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.airbnb.lottie.h;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LottieAnimationRetainedContent implements Function2 {
    public final com.airbnb.lottie.h animation;
    public final k modifier;
    public final int changed;
    public final int changedBits;

    public LottieAnimationRetainedContent(h animation, k modifier, int changed, int changedBits) {
        this.animation = animation;
        this.modifier = modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // Only changedBits is ORed with 1 before e3.e, and changed passes through unchanged, so
        // changedBits 2 becomes 3 while changed stays 2.
        LoadingAnimations.LottieLoadingAnimation(this.animation, this.modifier, this.changed, (o) composer, e3.e(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
