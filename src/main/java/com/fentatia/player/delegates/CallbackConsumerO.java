/*
 * Consumer with two routes set by the selector: selector 0 passes the value and the Function1 to
 * UpNextTimeDelegate.dispatchValue, and any other selector invokes the target directly.
 */
package com.fentatia.player.delegates;

import com.solrotix.fantasy.activity.browser.view.HashedIpSetter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerO implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerO(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                UpNextTimeDelegate.dispatchValue(obj, this.target);
                return;
            // The default casts the target to HashedIpSetter before invoking it, so a target of
            // another class throws ClassCastException.
            default:
                ((HashedIpSetter) this.target).invoke(obj);
                return;
        }
    }
}
