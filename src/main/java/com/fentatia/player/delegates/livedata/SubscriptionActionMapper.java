/*
 * Function1 whose selector chooses between two actions. Selector 0 sets a progress control's
 * secondary progress from an Integer. Any other value passes the captured string with a BrazeUser
 * to AddToSubscriptionGroupStep.a.
 */
package com.fentatia.player.delegates.livedata;

import com.braze.BrazeUser;
import com.braze.ui.actions.brazeactions.steps.AddToSubscriptionGroupStep;
import com.jalvivik.seekbar.ProgressControl;

import kotlin.jvm.functions.Function1;

public final class SubscriptionActionMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public SubscriptionActionMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // The Integer is not unboxed here, so a null reaches applySecondaryProgress as is.
                return ProgressBarObserver.applySecondaryProgress((ProgressControl) this.captured, (Integer) obj);
            default:
                return AddToSubscriptionGroupStep.a((String) this.captured, (BrazeUser) obj);
        }
    }
}
