/*
 * For kind 0, builds an h holding the distance forward from the offset in state.f to the boundary
 * returned by state.a(). Any other kind passes a Throwable to a static method that logs a
 * user-info update error.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.m;
import androidx.compose.foundation.text.selection.w2;
import androidx.compose.ui.text.h2;
import androidx.compose.ui.text.input.h;

import com.evtetec.cuento.webapp.auth.disney.AuthDisneyBrain;

import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class v3 implements Function1 {
    public final int a;

    public v3(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        h command = null;
        switch (this.a) {
            case 0: {
                m state = (w2) arg;
                Number boundary = state.a();
                // A missing boundary gives a null result.
                if (boundary != null) {
                    int boundaryValue = boundary.intValue();
                    long range = state.f;
                    int i = h2.c;
                    // The distance is the boundary minus the low 32 bits of f. An offset of 0 with
                    // a boundary at 4 gives h(0, 4).
                    command = new h(0, boundaryValue - ((int) (range & 4294967295L)));
                }
                return command;
            }
            default:
                return AuthDisneyBrain.logUserInfoUpdateError((Throwable) arg);
        }
    }
}
