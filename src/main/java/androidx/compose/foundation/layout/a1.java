/*
 * Implements a one-argument function whose body depends on a_4. Kind 0 places the captured
 * placeable c for the captured b1 node b on the layout scope it receives as the argument, offset
 * by node.o and node.p. Any other kind passes the captured Long and DefaultStreamSampler, plus the
 * PlaybackMetrics argument, to DefaultStreamSampler.sampleMetrics.
 */
package androidx.compose.foundation.layout;

import com.jalnovo.sdk.internal.media.DefaultStreamSampler;
import com.jalnovo.sdk.media.adapters.PlaybackMetrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class a1 implements Function1 {
    public final int a_4;
    /**
     * b and c have no fixed type. Their types depend on a_4 and are checked only by the casts
     * inside invoke, so a mismatch fails with ClassCastException there, not in the constructor.
     */
    public final Object b;
    public final Object c;

    public a1(int kind, Object first, Object second) {
        this.a_4 = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a_4) {
            case 0:
                b1 node = (b1) this.b;
                androidx.compose.ui.layout.q1 placeable = (androidx.compose.ui.layout.q1) this.c;
                androidx.compose.ui.layout.q1.a layout = (androidx.compose.ui.layout.q1.a) arg;
                // node.q chooses q1.a.w or q1.a.r. Both receive the same x and y, which d.a
                // converts from node.o and node.p against the layout scope.
                if (node.q) {
                    float offsetX = node.o;
                    layout.getClass();
                    androidx.compose.ui.layout.q1.a.w(layout, placeable, androidx.compose.ui.unit.d.a(offsetX, layout), androidx.compose.ui.unit.d.a(node.p, layout));
                } else {
                    float offsetX = node.o;
                    layout.getClass();
                    androidx.compose.ui.layout.q1.a.r(layout, placeable, androidx.compose.ui.unit.d.a(offsetX, layout), androidx.compose.ui.unit.d.a(node.p, layout));
                }
                return Unit.INSTANCE;
            default:
                return DefaultStreamSampler.sampleMetrics((Long) this.b, (DefaultStreamSampler) this.c, (PlaybackMetrics) arg);
        }
    }
}
