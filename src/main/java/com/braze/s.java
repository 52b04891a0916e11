package com.braze;

import com.braze.ui.actions.UriAction;

import kotlin.jvm.functions.Function0;

/**
 * Holds one String and forwards it to the call chosen by caseIndex; built from a request and a
 * time, it builds its result from those instead.
 */
public final class s implements Function0 {
    public final int caseIndex;
    public final String argument;
    public final h request;
    public final long timestamp;

    public s(String str, int i) {
        this.caseIndex = i;
        this.argument = str;
        this.request = null;
        this.timestamp = 0L;
    }

    public s(long timestamp, h request) {
        // Captures the request and time up front so invoke() can build its result later.
        this.caseIndex = -1;
        this.argument = null;
        this.request = request;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            // Built from a request: evaluated only when invoked, using the values captured at
            // construction.
            case -1:
                return e.a(this.request, this.timestamp);
            case 0:
                return Braze.t1(this.argument);
            // Every other index uses this branch.
            default:
                return UriAction.f(this.argument);
        }
    }
}
