/*
 * Holds one argument and a selector. On invoke, the argument is cast to String for selector 0 or
 * to ExoPlaybackSession otherwise, then passed to the matching static call, whose result is
 * returned.
 */
package com.braze.communication.dust;

import com.evtetec.dmp.media3.ExoPlaybackSession;

import kotlin.jvm.functions.Function0;

public final class j implements Function0 {
    public final int selector;
    public final Object argument;

    public j(Object arg, int sel) {
        this.selector = sel;
        this.argument = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return g.a((String) this.argument);
            // Any selector but 0 takes this branch, so a String argument here fails the cast.
            default:
                return ExoPlaybackSession.getErrorInfo((ExoPlaybackSession) this.argument);
        }
    }
}
