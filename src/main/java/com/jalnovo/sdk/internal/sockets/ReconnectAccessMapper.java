/*
 * A Function1 that covers two callbacks chosen by kind. Kind 0 passes the incoming AccessContext,
 * with the stored client, to DefaultSocketClient.reconnectWithAccessContext.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.token.AccessContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReconnectAccessMapper implements Function1 {
    public final int kind;
    public final Object target;

    public ReconnectAccessMapper(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any other kind ignores the argument, runs the stored Function0 and returns Unit. target
        // must match kind or the cast throws.
        switch (this.kind) {
            case 0:
                return DefaultSocketClient.reconnectWithAccessContext((DefaultSocketClient) this.target, (AccessContext) obj);
            default:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
        }
    }
}
