/*
 * Stateless function with two modes chosen by kind: kind 0 unwraps an Optional insertion time, and
 * any other kind reports whether a SessionState is logged in.
 */
package com.fentatia.player.ads;

import com.jalnovo.sdk.session.SessionState;
import com.google.common.base.Optional;

import kotlin.jvm.functions.Function1;

public final class AdsSessionPredicate implements Function1 {
    /**
     * Decides the input type: an Optional for kind 0, a SessionState for every other kind.
     */
    public final int kind;

    public AdsSessionPredicate(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return InsertionEvents.unwrapInsertionTime((Optional) obj);
            default:
                Object obj2 = (SessionState) obj;
                // Only LoggedIn instances map to TRUE. Any other state, and null (which passes the
                // cast but fails instanceof), maps to FALSE.
                if (obj2 instanceof SessionState.LoggedIn) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
        }
    }
}
