/*
 * Converts an n2 into one k.b value from three parts. Field a is wrapped in j1 and saved with
 * p1.p. Field b_3 is wrapped in geometry.e and saved with p1.r. Field c is passed through
 * unchanged.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.graphics.n2;

import kotlin.jvm.functions.Function2;

public final class r0 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
        n2 value = (n2) obj2;
        Object first = p1.a(new androidx.compose.ui.graphics.j1(value.a), p1.p, scope);
        return androidx.compose.ui.text.style.k.b(first, p1.a(new androidx.compose.ui.geometry.e(value.b_3), p1.r, scope), value.c);
    }
}
