/*
 * Turns a g2 into one value built by k.b from its fields a, b, c and d. Each field is first passed
 * through p1.a with the same saver p1.h and scope.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function2;

public final class o1 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
        g2 value = (g2) obj2;
        x1 first = value.a;
        androidx.compose.runtime.saveable.w saver = p1.h;
        // The argument order a, b, c, d fixes where each saved part sits in the combined result.
        return androidx.compose.ui.text.style.k.b(p1.a(first, saver, scope), p1.a(value.b, saver, scope), p1.a(value.c, saver, scope), p1.a(value.d, saver, scope));
    }
}
