/*
 * A Function2 in which mode 0 turns an h2 into a k.b pair of two Integers split from its packed
 * long a. Any other mode is a composable body that draws nothing and only returns Unit.
 */
package androidx.compose.ui.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class p0 implements Function2 {
    public final int a;

    public p0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
                // For a = (3L << 32) | 7 the pair built below is 3 and 7.
                h2 range = (h2) obj2;
                // The packed long holds the start in the high half and the end in the low half
                return androidx.compose.ui.text.style.k.b(Integer.valueOf((int) (range.a >> 32)), Integer.valueOf((int) (range.a & 4294967295L)));
            default:
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                // composer.G() is called only when the Integer's low two bits equal 2 and
                // composer.j() holds; for example 6 & 3 = 2 qualifies. Both paths return Unit.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
                    composer.G();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
