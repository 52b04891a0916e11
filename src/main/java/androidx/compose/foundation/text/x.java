/*
 * Acts as a one-argument callback that receives a text layout result. It first stores the result
 * in the holder's a_4 state, then passes it to the optional callback, so the callback already sees
 * the stored value. Either field may be null, and that step is then skipped.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class x implements Function1 {
    public final c5 a;
    public final Function1 b;

    public x(c5 state, Function1 callback) {
        this.a = state;
        this.b = callback;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.text.f2 layoutResult = (androidx.compose.ui.text.f2) obj;
        c5 state = this.a;
        if (state != null) {
            state.a_4.setValue(layoutResult);
        }
        Function1 callback = this.b;
        if (callback != null) {
            callback.invoke(layoutResult);
        }
        return Unit.INSTANCE;
    }
}
