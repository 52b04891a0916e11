/*
 * Handles a tap on a text field. If state.b() is false it calls the focus requester's a with a new
 * z(1); otherwise, when c is false, it calls show on state.c if present. If state.b() then holds
 * and d is set, a tap outside Selection mode moves a collapsed selection to the tapped character.
 * A tap in Selection mode is passed to the selection manager's g instead.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class z0 implements Function1 {
    public final l2 a;
    public final androidx.compose.ui.focus.a0 b;
    public final boolean c;
    public final boolean d;
    public final androidx.compose.foundation.text.selection.h3 e;
    public final androidx.compose.ui.text.input.h0 f;

    public z0(l2 state, androidx.compose.ui.focus.a0 focusRequester, boolean enabled, boolean allowKeyboard, androidx.compose.foundation.text.selection.h3 selectionManager, androidx.compose.ui.text.input.h0 offsetMapping) {
        this.a = state;
        this.b = focusRequester;
        this.c = enabled;
        this.d = allowKeyboard;
        this.e = selectionManager;
        this.f = offsetMapping;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.e tapPosition = (androidx.compose.ui.geometry.e) obj;
        l2 state = this.a;
        if (!state.b()) {
            androidx.compose.ui.focus.a0 defaultRequester = androidx.compose.ui.focus.a0.b;
            androidx.compose.ui.focus.a0 focusRequester = this.b;
            focusRequester.a(new androidx.compose.ui.focus.z(1));
        } else if (!this.c) {
            androidx.compose.ui.platform.u4 keyboardController = state.c;
            if (keyboardController != null) {
                keyboardController.show();
            }
        }
        // Re-reads state.b() after the focus step, so the cursor handling depends on what it
        // returns at this point.
        if (state.b() && this.d) {
            if (state.a() != v1.Selection) {
                q4 layoutResult = state.d();
                if (layoutResult != null) {
                    long position = tapPosition.a;
                    androidx.compose.ui.text.input.l editProcessor = state.d;
                    i2 onValueChange = state.v;
                    // Converts the tap position to a character offset in the laid-out text, and
                    // f.a then maps it to an offset in the edit value. Using it as both ends gives
                    // a collapsed range; for example, a mapped offset of 7 yields 7..7.
                    int offset = layoutResult.b(position, true);
                    int mappedOffset = this.f.a(offset);
                    // Passes onValueChange a value built by o0.a from editProcessor.a and the
                    // collapsed range.
                    onValueChange.invoke(androidx.compose.ui.text.input.o0.a(editProcessor.a, null, androidx.compose.ui.graphics.z1.f(mappedOffset, mappedOffset), 5));
                    // The handle state becomes Cursor only when the text is non-empty; an empty
                    // field keeps its previous handle state.
                    if (state.a.a.b.length() > 0) {
                        v1 handleState = v1.Cursor;
                        state.k.setValue(handleState);
                    }
                }
            } else {
                this.e.g(tapPosition);
            }
        }
        return Unit.INSTANCE;
    }
}
