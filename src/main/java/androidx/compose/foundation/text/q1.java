/*
 * Wraps one of two single-argument callbacks behind Function1, picked by the kind given at
 * construction. Kind 0 calls q() on the captured target and ignores the argument; any other kind
 * passes the argument to the socket client's static error handler.
 */
package androidx.compose.foundation.text;

import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class q1 implements Function1 {
    public final int a;
    public final Object b;

    public q1(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                ((androidx.compose.foundation.text.selection.h3) this.b).q();
                return Unit.a;
            default:
                // The argument must be a Throwable or the cast throws ClassCastException; whatever
                // the handler returns becomes the callback's result.
                return DefaultSocketClient.handleSocketError((DefaultSocketClient) this.b, (Throwable) arg);
        }
    }
}
