/*
 * Pairs the Boolean field a of a z with a freshly made i(0) through k.b, so only the flag comes
 * from the input.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function2;

public final class r1 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
        Boolean flag = ((z) obj2).a;
        androidx.compose.runtime.saveable.w saver = p1.a_4;
        return androidx.compose.ui.text.style.k.b(flag, new i(0));
    }
}
