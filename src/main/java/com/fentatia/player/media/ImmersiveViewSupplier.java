/*
 * Kotlin Function0 whose id, fixed once, selects one of four static calls; each invoke repeats the
 * selected call and returns its result as an Object.
 */
package com.fentatia.player.media;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class ImmersiveViewSupplier implements Function0 {
    public final int id;

    public ImmersiveViewSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        // The switch has no bounds check, so an id of 3, 10 or -1 reaches the
        // InAppMessageImmersiveBaseView call.
        switch (id) {
            case 0:
                return KeyForwardingPlayer.immersiveViewValue();
            case 1:
                return com.braze.managers.n0.a();
            case 2:
                return com.braze.requests.b.f();
            default:
                return InAppMessageImmersiveBaseView.d();
        }
    }
}
