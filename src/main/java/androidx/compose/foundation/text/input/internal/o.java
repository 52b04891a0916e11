/*
 * Three-argument function that applies a requested selection to the text-field state r and reports
 * whether it changed the value. Unless the third argument is true, start and end are first mapped
 * through v.a. Nothing happens unless u is set and the pair differs from the current selection.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.selection.h3;

import kotlin.jvm.functions.Function3;

public final class o implements Function3 {
    public final r a;

    public o(r textFieldSelectionState) {
        this.a = textFieldSelectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int start = ((Integer) obj).intValue();
        int end = ((Integer) obj2).intValue();
        boolean skipMapping = ((Boolean) obj3).booleanValue();
        r textFieldSelectionState = this.a;
        if (!skipMapping) {
            start = textFieldSelectionState.v.a(start);
        }
        if (!skipMapping) {
            end = textFieldSelectionState.v.a(end);
        }
        boolean z = false;
        if (textFieldSelectionState.u) {
            long selection = textFieldSelectionState.r.b;
            int i = androidx.compose.ui.text.h2.c;
            // The current selection is packed in one long, with start in the high 32 bits and end
            // in the low 32; start 3 and end 7 is 0x0000000300000007. A request equal to it
            // returns false.
            if (start != ((int) (selection >> 32)) || end != ((int) (selection & 4294967295L))) {
                // Bounds are checked regardless of order; with text length 5, (6, 2) fails because
                // the max is 6, so the manager is reset and false is returned.
                if (Math.min(start, end) < 0 || Math.max(start, end) > textFieldSelectionState.r.a.b.length()) {
                    h3 textFieldSelectionManager = textFieldSelectionState.w;
                    textFieldSelectionManager.s(false);
                    textFieldSelectionManager.p(androidx.compose.foundation.text.v1.None);
                } else {
                    // Only a mapped, non-collapsed range calls h(true). A collapsed or unmapped
                    // range takes the s(false)/None path, but the new value is still pushed
                    // through s.v and true is returned.
                    if (!skipMapping && start != end) {
                        textFieldSelectionState.w.h(true);
                    } else {
                        h3 textFieldSelectionManager = textFieldSelectionState.w;
                        textFieldSelectionManager.s(false);
                        textFieldSelectionManager.p(androidx.compose.foundation.text.v1.None);
                    }
                    textFieldSelectionState.s.v.invoke(new androidx.compose.ui.text.input.o0(textFieldSelectionState.r.a,
                            androidx.compose.ui.graphics.z1.f(start, end), null));
                    z = true;
                }
            }
        }
        return Boolean.valueOf(z);
    }
}
