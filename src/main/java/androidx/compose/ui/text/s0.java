/*
 * A Function2 with two modes. Mode 0 turns a unit.r into either Boolean.FALSE or a k.b pair made
 * of its number and a unit.t that wraps its type. Other modes forward a fragment-app s and a
 * String to CommerceContainerViewModelModule.acceptFragmentTag.
 */
package androidx.compose.ui.text;

import com.evtetec.commerce.container.injection.CommerceContainerViewModelModule;

import kotlin.jvm.functions.Function2;

public final class s0 implements Function2 {
    public final int a;

    public s0(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
                androidx.compose.ui.unit.r unit = (androidx.compose.ui.unit.r) obj2;
                long unspecified = androidx.compose.ui.unit.r.c;
                Object result;
                // FALSE is chosen only when unit is non-null and r.a reports its packed value
                // equal to r.c.
                if (unit == null ? false : androidx.compose.ui.unit.r.a(unit.a, unspecified)) {
                    result = Boolean.FALSE;
                } else {
                    // Otherwise the packed value is split in two: r.c gives the number, and r.b
                    // gives the type, which is boxed in unit.t.
                    Float number = androidx.compose.ui.unit.r.c(unit.a);
                    long type = androidx.compose.ui.unit.r.b(unit.a);
                    result = androidx.compose.ui.text.style.k.b(number, new androidx.compose.ui.unit.t(type));
                }
                return result;
            default:
                return CommerceContainerViewModelModule.acceptFragmentTag((androidx.fragment.app.s) obj, (String) obj2);
        }
    }
}
