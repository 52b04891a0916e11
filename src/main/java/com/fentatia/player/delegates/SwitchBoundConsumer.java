/*
 * RxJava Consumer that, by kind, either sets a maximum time on a completion-percentage delegate or
 * passes the item, with a stored UrlBuilderFunction, to one of two static receivers.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.ads.UrlBuilderFunction;
import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.evtetec.comscore.ComscoreReceiver;

import io.reactivex.functions.Consumer;

public final class SwitchBoundConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public SwitchBoundConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kind 0 is the only branch that calls an instance method directly rather than a
            // static forwarder, and it needs a Long item.
            case 0:
                ((PercentageCompletionDelegate) this.target).setMaxTime((Long) obj);
                return;
            case 1:
                RampSeekAndSkipDelegate.invokeUrlBuilderFunction((UrlBuilderFunction) this.target, obj);
                return;
            // Kind 1 and the default both cast the target to UrlBuilderFunction, so the same
            // target type serves either path.
            default:
                ComscoreReceiver.acceptConsumer((UrlBuilderFunction) this.target, obj);
                return;
        }
    }
}
