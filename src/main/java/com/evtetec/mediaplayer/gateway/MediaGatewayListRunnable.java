/*
 * Runs as an RxJava Action that, when fired, passes the list captured at construction to the held
 * activity's warnExtraMediaSources method.
 */
package com.evtetec.mediaplayer.gateway;

import io.reactivex.functions.Action;

import java.util.List;

public final class MediaGatewayListRunnable implements Action {
    public final MediaGatewayActivity activity;
    public final Object list;

    public MediaGatewayListRunnable(MediaGatewayActivity mediaGatewayActivity, List list) {
        this.activity = mediaGatewayActivity;
        this.list = list;
    }

    @Override
    public final void run() {
        this.activity.warnExtraMediaSources((List) this.list);
    }
}
