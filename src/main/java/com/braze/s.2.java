package com.braze;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
    public final h request;
    public final long timestamp;

    public s(long timestamp, h request) {
        // Captures the request and time up front so invoke() can build its result later.
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Evaluated only when invoked, using the values captured at construction.
        return e.a(this.request, this.timestamp);
    }
}
