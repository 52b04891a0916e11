/*
 * Zero-argument function whose result depends on the selector fixed at construction. Selector 0
 * evaluates the stored supplier c to get a layout value and passes it to q1 on the stored provider
 * b. That result goes through a2.g, and the long is wrapped in a ui.unit.l. Any other selector
 * passes the two stored strings to WebContentUtils.a and returns its result.
 */
package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.foundation.lazy.layout.a2;

import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

public final class z implements Function0 {
    public final int a;
    public final Object b;
    public final Object c;

    public z(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                long offset = a2.g(((androidx.compose.foundation.text.contextmenu.provider.l) this.b)
                        .q1((androidx.compose.ui.layout.x) ((Function0) this.c).invoke()));
                return new androidx.compose.ui.unit.l(offset);
            default:
                return WebContentUtils.a((String) this.b, (String) this.c);
        }
    }
}
