/*
 * Function2 that, when invoked, calls LoadingAnimations.LottieLoadingAnimation with the captured h
 * value, modifier and changed value, its first argument cast to o, and e3.e applied to
 * changedBits.
 */
package com.solrotix.fantasy.webapp;

import androidx.compose.runtime.e3;
import androidx.compose.runtime.o;
import androidx.compose.ui.k;

import com.airbnb.lottie.h;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LottieAnimationContent implements Function2 {
    public final com.airbnb.lottie.h animation;
    public final k modifier;
    public final int changed;
    public final int changedBits;

    public LottieAnimationContent(h animation, k modifier, int changed, int changedBits) {
        this.animation = animation;
        this.modifier = modifier;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Integer) changedFlags).intValue();
        // changed is passed as is, while changedBits gets its low bit set first; for example,
        // changedBits 4 becomes 5.
        LoadingAnimations.LottieLoadingAnimation(this.animation, this.modifier, this.changed, (o) composer, e3.e(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
