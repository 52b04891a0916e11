/*
 * A Function1 that casts its argument to an object array. It passes that array, together with the
 * API, flag and airings callback captured at construction, to
 * WatchGraphAPIImpl.collectAiringsFromResponses and returns that method's result.
 */
package com.solrotix.api.watch.graph;

import kotlin.jvm.functions.Function1;

public final class WatchGraphAiringsInvoker implements Function1 {
    public final WatchGraphAPIImpl api;
    public final boolean flag;
    public final AiringsCallback callback;

    public WatchGraphAiringsInvoker(WatchGraphAPIImpl watchGraphAPIImpl, boolean z, AiringsCallback airingsCallback) {
        this.api = watchGraphAPIImpl;
        this.flag = z;
        this.callback = airingsCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        return WatchGraphAPIImpl.collectAiringsFromResponses(api, flag, callback, (Object[]) obj);
    }
}
