/*
 * Stores a callback and a container color held as a long. When invoked with a Composer and changed
 * value, it passes all four to renderBackButton.
 */
package com.evtetec.bet.accountlink.view.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Wrapper for render back button
 */
public final class BetAccountLinkScreenLambda implements Function2 {
    public final Function0 onRetry;
    public final long containerColor;

    @Override
    public final Object invoke(Object composer, Object changed) {
        Function0 onRetry = this.onRetry;
        long containerColor = this.containerColor;
        return BetAccountLinkScreenKt.renderBackButton(onRetry, containerColor, (Composer) composer, (Integer) changed);
    }

    /**
     * The color comes first and the callback second, the reverse of the order renderBackButton
     * receives them.
     */
    public BetAccountLinkScreenLambda(long containerColor, Function0 onRetry) {

        this.onRetry = onRetry;
        this.containerColor = containerColor;
    }
}
