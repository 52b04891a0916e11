/*
 * Converts a style.p into a k.b pair: its int a wrapped in a new style.p.a, followed by its field
 * b.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function2;

public final class u1 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
        androidx.compose.ui.text.style.p value = (androidx.compose.ui.text.style.p) obj2;
        int first = value.a;
        androidx.compose.ui.text.style.p.a wrapped = new androidx.compose.ui.text.style.p.a(first);
        androidx.compose.runtime.saveable.w saver = p1.a_4;
        return androidx.compose.ui.text.style.k.b(wrapped, value.b);
    }
}
