/*
 * Returns field a of the style.e given as the second argument, as its saved form.
 */
package androidx.compose.ui.text;

import kotlin.jvm.functions.Function2;

public final class s1 implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
        return ((androidx.compose.ui.text.style.e) obj2).a;
    }
}
