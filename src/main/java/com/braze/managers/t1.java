/*
 * Chooses between two no-argument static calls by the stored index; 0 calls a0.j(), and any other
 * value calls the in-app message manager.
 */
package com.braze.managers;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class t1 implements Function0 {
    public final int a;

    public t1(int index) {
        this.a = index;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return a0.j();
            default:
                return BrazeInAppMessageManager.z();
        }
    }
}
