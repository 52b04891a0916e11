/*
 * For kind 0, builds an h holding the distance forward from the offset in state.f to the boundary
 * returned by state.c(). Any other kind passes a Throwable to a static error handler and returns
 * its result.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.m;
import androidx.compose.foundation.text.selection.w2;
import androidx.compose.ui.text.h2;
import androidx.compose.ui.text.input.h;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;

import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class t3 implements Function1 {
    public final int a;

    public t3(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        h command = null;
        switch (this.a) {
            case 0: {
                m state = (w2) arg;
                Number boundary = state.c();
                // Without a boundary the callback returns null.
                if (boundary != null) {
                    int boundaryValue = boundary.intValue();
                    long range = state.f;
                    int i = h2.c;
                    // Here the distance goes in the second value: the boundary minus the low 32
                    // bits of f. An offset of 3 with a boundary at 8 gives h(0, 5), and a boundary
                    // before the offset would make the value negative.
                    command = new h(0, boundaryValue - ((int) (range & 4294967295L)));
                }
                return command;
            }
            default:
                return TrickPlayImageViewDelegate.handleTrickPlayError((Throwable) arg);
        }
    }
}
