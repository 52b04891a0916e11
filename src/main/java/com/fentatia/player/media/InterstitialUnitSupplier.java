/*
 * Kotlin Function0 that switches on its constructor-set id to return one of five static call
 * results or Kotlin's Unit value; nothing is cached, so each invoke repeats the work of the chosen
 * branch.
 */
package com.fentatia.player.media;

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;
import com.evtetec.dmp.sgai.InterstitialManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns the result of the static call selected by {@code id}.
 */
public final class InterstitialUnitSupplier implements Function0 {
    public final int id;

    public InterstitialUnitSupplier(int i) {
        id = i;
    }

    @Override
    public final Object invoke() {
        switch (id) {
            case 0:
                return KeyForwardingPlayer.interstitialUnitValue();
            case 1:
                return com.braze.managers.p.a();
            case 2:
                return com.braze.requests.b.g();
            case 3:
                return InAppMessageImmersiveBaseView.e();
            case 4:
                return InterstitialManager.interstitialUnitValue();
            default:
                // Ids outside 0 to 4 make no call and get the shared Unit.INSTANCE singleton,
                // which is a non-null value.
                return Unit.INSTANCE;
        }
    }
}
