/*
 * A Function2 whose mode 0 turns a geometry.e offset into Boolean.FALSE or a k.b pair of two
 * Floats. The other mode renders ThemedBar with the composer and e3.e(1), then returns Unit.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.e3;

import com.solrotix.widget.matchup.ui.composable.largeWidget.LargeWidgetContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class u0 implements Function2 {
    public final int a;

    /**
     * The no-argument constructor selects mode 0, the offset conversion.
     */
    public u0() {
        this.a = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
                // FALSE is returned only for a non-null offset that geometry.e.c matches against
                // the constant shown. Otherwise each half is read back as float bits; for example,
                // the bits of 1.5f in the high half give x = 1.5f.
                androidx.compose.ui.geometry.e offset = (androidx.compose.ui.geometry.e) obj2;
                // The packed long holds x in the high half and y in the low half
                return (offset == null ? false : androidx.compose.ui.geometry.e.c(offset.a, 9205357640488583168L))
                        ? Boolean.FALSE
                        : androidx.compose.ui.text.style.k.b(Float.valueOf(Float.intBitsToFloat((int) (offset.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (offset.a & 4294967295L))));
            default:
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).intValue();
                LargeWidgetContentKt.ThemedBar(composer, e3.e(1));
                return Unit.INSTANCE;
        }
    }

    // The argument is ignored; this constructor always selects the composable branch
    public u0(int i) {
        this.a = 1;
    }
}
