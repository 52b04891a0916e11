/*
 * Binds one framework request and a timestamp, then on each invoke() hands them request first to
 * the static i.b of this package and returns its result.
 */
package com.braze.requests.framework.queue;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public final com.braze.requests.framework.h request;
    public final long timestamp;

    public l(long timestamp, com.braze.requests.framework.h request) {
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return i.b(this.request, this.timestamp);
    }
}
