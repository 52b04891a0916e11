/*
 * Function1 dispatching on a fixed selector. Selector 0 sets a View's activated state from a
 * Boolean, and 1 sends the captured Throwable to the channel passed in. Any other value checks a
 * Pair against the captured feature flag.
 */
package com.fentatia.player.delegates.livedata;

import android.view.View;

import com.evtetec.log.Channel;
import com.evtetec.log.DefaultChannelAggregate;
import com.jalnovo.sdk.internal.session.DefaultExperimentsManager;
import com.jalnovo.sdk.internal.session.SdkFeatureFlag;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ViewDataMapper implements Function1 {
    public final int selector;
    public final Object captured;

    public ViewDataMapper(Object captured, int selector) {
        this.selector = selector;
        this.captured = captured;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                return IsActivatedViewObserver.applyActivated((View) this.captured, (Boolean) obj);
            case 1:
                // Unlike the other branches, the captured value here is the payload and the
                // argument is the target channel.
                return DefaultChannelAggregate.sendThrowable((Throwable) this.captured, (Channel) obj);
            default:
                return DefaultExperimentsManager.matchesFeatureFlag((SdkFeatureFlag) this.captured, (Pair) obj);
        }
    }
}
