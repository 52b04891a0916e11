/*
 * Sends values from an RxJava stream to one of three actions chosen by kind: the auto-scroll error
 * handler of a DynaCarouselView, a static event helper that receives the target, or a direct
 * invoke on the target.
 */
package com.fentatia.dyna_ui.view.carousel;

import coil.compose.m;

import com.fentatia.player.plugin.BtmpInterstitialController;

import io.reactivex.functions.Consumer;

/** Shared consumer whose behaviour is selected by {@code kind}. */
public final class CarouselCallbackConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public CarouselCallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                DynaCarouselView.onAutoScrollError((DynaCarouselView) this.target, (Throwable) value);
                return;
            case 1:
                BtmpInterstitialController.invokeFunctionOnEvent((m) this.target, value);
                return;
            // Any kind other than 0 or 1 calls invoke on the target itself rather than going
            // through the controller helper.
            default:
                ((m) this.target).invoke(value);
                return;
        }
    }
}
