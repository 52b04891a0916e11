/*
 * Handles focus changes. When the reported focus differs from state.b(), it writes the new value
 * to state.f_3. On an enabled, non-read-only focused field it calls p1.g with the session, mapper,
 * proxy and options; otherwise it calls p1.e with the state alone. On gaining focus with a layout
 * available it launches m1 in the held scope, and on losing focus it calls g(null) on h. All
 * fields are set once in the constructor and only read here.
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class x0 implements Function1 {
    public final l2 a;
    public final boolean b;
    public final boolean c;
    public final androidx.compose.ui.text.input.q0 d;
    public final androidx.compose.ui.text.input.o0 e;
    public final androidx.compose.ui.text.input.r f_3;
    public final androidx.compose.ui.text.input.h0 g;
    public final androidx.compose.foundation.text.selection.h3 h;
    public final CoroutineScope i;
    public final androidx.compose.foundation.relocation.a j;

    public x0(l2 state, boolean enabled, boolean readOnly, androidx.compose.ui.text.input.q0 textInputSession, androidx.compose.ui.text.input.o0 offsetMapper, androidx.compose.ui.text.input.r textLayoutInputProxy, androidx.compose.ui.text.input.h0 keyboardOptions, androidx.compose.foundation.text.selection.h3 selectionManager, CoroutineScope coroutineScope, androidx.compose.foundation.relocation.a bringIntoViewRequester) {
        this.a = state;
        this.b = enabled;
        this.c = readOnly;
        this.d = textInputSession;
        this.e = offsetMapper;
        this.f_3 = textLayoutInputProxy;
        this.g = keyboardOptions;
        this.h = selectionManager;
        this.i = coroutineScope;
        this.j = bringIntoViewRequester;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.focus.g0 focusState = (androidx.compose.ui.focus.g0) obj;
        l2 state = this.a;
        // Exits early when nothing changed, so a repeated event with the same focus value starts
        // nothing, stops nothing and launches nothing.
        if (state.b() == focusState.isFocused()) {
            return Unit.INSTANCE;
        }
        boolean focused = focusState.isFocused();
        state.f_3.setValue(focused);
        // Read back after the write instead of reusing focused; the branch below keys off this
        // returned value.
        boolean hasFocus = state.b();
        androidx.compose.ui.text.input.o0 offsetMapper = this.e;
        androidx.compose.ui.text.input.h0 keyboardOptions = this.g;
        // Focus, b and a false c must all hold. For example, focus gained while c is true still
        // goes to p1.e.
        if (hasFocus && this.b && !this.c) {
            p1.g(this.d, state, offsetMapper, this.f_3, keyboardOptions);
        } else {
            p1.e(state);
        }
        if (focusState.isFocused()) {
            q4 layoutResult = state.d();
            if (layoutResult != null) {
                m1 bringIntoViewBlock = new m1(this.j, offsetMapper, state, layoutResult, keyboardOptions, null);
                // Launched in the captured scope, so invoke returns without waiting for m1.
                // Nothing is launched when d() returns null.
                kotlinx.coroutines.f.c(this.i, null, null, bringIntoViewBlock, 3);
            }
        }
        if (!focusState.isFocused()) {
            this.h.g(null);
        }
        return Unit.INSTANCE;
    }
}
