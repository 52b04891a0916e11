/*
 * Adds one entry to a semantics receiver: under key t1.c it stores an s1 built from the Cursor
 * handle, the captured long position, the Middle anchor and true.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.r1;
import androidx.compose.foundation.text.selection.s1;
import androidx.compose.foundation.text.selection.t1;
import androidx.compose.ui.semantics.g0;
import androidx.compose.ui.semantics.h0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s0 implements Function1 {
    /**
     * A new s1 is built on each invocation, and each one carries this same stored position.
     */
    public final long a;

    public s0(long a) {
        this.a = a;
    }

    @Override
    public final Object invoke(Object receiver) {
        h0 semantics = (h0) receiver;
        g0 key = t1.c;
        u1 handle = u1.Cursor;
        r1 anchor = r1.Middle;
        long position = this.a;
        semantics.b(key, new s1(handle, position, anchor, true));
        return Unit.a;
    }
}
