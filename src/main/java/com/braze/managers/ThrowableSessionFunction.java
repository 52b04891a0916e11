/*
 * Holds a target and a kind; invoke casts the target for the chosen branch and returns one static
 * call's result.
 */
package com.braze.managers;

import com.evtetec.dmp.media3.ExoPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class ThrowableSessionFunction implements Function0 {
    public final int kind;
    public final Object target;

    public ThrowableSessionFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 needs a Throwable target; other kinds need an ExoPlaybackSession.
                return m.b((Throwable) this.target);
            default:
                return ExoPlaybackSession.getSessionState((ExoPlaybackSession) this.target);
        }
    }
}
