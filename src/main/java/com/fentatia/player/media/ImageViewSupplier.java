/*
 * Kotlin Function0 that dispatches on a constructor-fixed id among five static calls on
 * KeyForwardingPlayer, Braze classes and AndroidMviCycleConnectOnResumeIntentSource; invoke
 * returns the selected call's result each time it runs.
 */
package com.fentatia.player.media;

import com.braze.ui.inappmessage.views.InAppMessageImageView;
import com.evtetec.mvi.AndroidMviCycleConnectOnResumeIntentSource;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class ImageViewSupplier implements Function0 {
    public final int id;

    public ImageViewSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 3 each have a case; 4 and any other value, negative included, go to the
        // default.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.imageViewValue();
            case 1:
                return com.braze.managers.n.d();
            case 2:
                return com.braze.requests.a.m();
            case 3:
                return InAppMessageImageView.a();
            default:
                return AndroidMviCycleConnectOnResumeIntentSource.imageViewValue();
        }
    }
}
