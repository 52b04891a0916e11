/*
 * RxJava Consumer bound to a stored target of any type, which is cast when a value arrives
 * according to id. Id 0 goes to AdQoEDelegate.forwardEvent17 and id 1 sets a start offset on a
 * seek-bar delegate. Any other id goes to DmpAnalyticsAppDataCallback.invokeOneIdSessionAction.
 */
package com.fentatia.player.delegates;

import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.evtetec.mediaplayer.player.dmp.analytics.DualTargetFunction;

import io.reactivex.functions.Consumer;

public final class ObjectConsumerBridge implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Object target;

    public ObjectConsumerBridge(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The target must be an IntFunctionDispatch, the stateless function class in this
                // package.
                AdQoEDelegate.forwardEvent17((IntFunctionDispatch) this.target, obj);
                return;
            case 1:
                ((SeekBarTimeAndElapsedTimeTextViewDelegate) this.target).setStartTimeOffset((Long) obj);
                return;
            default:
                // Higher ids need a DualTargetFunction target.
                DmpAnalyticsAppDataCallback.invokeOneIdSessionAction((DualTargetFunction) this.target, obj);
                return;
        }
    }
}
