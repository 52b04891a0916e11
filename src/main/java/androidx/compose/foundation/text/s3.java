/*
 * For kind 0, builds an h holding the distance back from the offset in state.f to the boundary
 * returned by state.d(). Any other kind hands a Throwable to a static error handler.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.m;
import androidx.compose.foundation.text.selection.w2;
import androidx.compose.ui.text.h2;
import androidx.compose.ui.text.input.h;

import com.fentatia.player.delegates.QoEDelegate;

import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class s3 implements Function1 {
    public final int a;

    public s3(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        h command = null;
        switch (this.a) {
            case 0: {
                m state = (w2) arg;
                Number boundary = state.d();
                // When state.d() returns no boundary, the callback returns null.
                if (boundary != null) {
                    int boundaryValue = boundary.intValue();
                    long range = state.f;
                    int i = h2.c;
                    // The distance is the low 32 bits of f minus the boundary. With an offset of
                    // 10 and a boundary at 4, this gives h(6, 0).
                    command = new h(((int) (4294967295L & range)) - boundaryValue, 0);
                }
                return command;
            }
            default:
                return QoEDelegate.handleQoeError((Throwable) arg);
        }
    }
}
