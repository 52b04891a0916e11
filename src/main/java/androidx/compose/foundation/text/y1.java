/*
 * Acts as a placement callback. It computes a cursor rectangle with d4.a from the owner's cursor
 * offset b_3, transformed text c and current layout from d. It then hands that rectangle, the
 * horizontal orientation, d and the width of c to method a of the l4 held in owner.a. Finally it
 * places c at y 0, shifted on x by the negated, rounded value of owner.a.a.d().
 */
package androidx.compose.foundation.text;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class y1 implements Function1 {
    public final z1 a_4;
    public final androidx.compose.ui.layout.w0 b;
    public final androidx.compose.ui.layout.q1 c;
    public final int d;

    public y1(z1 owner, androidx.compose.ui.layout.w0 placeable, androidx.compose.ui.layout.q1 textHorizontalPosition, int offset) {
        this.a_4 = owner;
        this.b = placeable;
        this.c = textHorizontalPosition;
        this.d = offset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        androidx.compose.ui.layout.q1.a placementScope = (androidx.compose.ui.layout.q1.a) obj;
        z1 owner = this.a_4;
        int cursorOffset = owner.b_3;
        l4 scrollerPosition = owner.a;
        androidx.compose.ui.text.input.a1 transformedText = owner.c;
        q4 layoutResult = owner.d.invoke();
        // The layout may be absent; d4.a then receives null in its place.
        androidx.compose.ui.text.f2 textLayoutResult = layoutResult != null ? layoutResult.a : null;
        // True only when b reports a right-to-left layout direction; the flag is passed straight
        // to d4.a.
        boolean rtl = this.b.getLayoutDirection() == androidx.compose.ui.unit.p.Rtl;
        androidx.compose.ui.layout.q1 textHorizontalPosition = this.c;
        androidx.compose.ui.geometry.g cursorRect = d4.a(placementScope, cursorOffset, transformedText, textLayoutResult, rtl, textHorizontalPosition.a_4);
        androidx.compose.foundation.gestures.u1 orientation = androidx.compose.foundation.gestures.u1.Horizontal;
        int width = textHorizontalPosition.a_4;
        scrollerPosition.a(orientation, cursorRect, this.d, width);
        // The x position is the negated scroll value, rounded. For example, a value of 12.6 gives
        // Math.round(-12.6) = -13, so c is placed at x -13, y 0.
        androidx.compose.ui.layout.q1.a.w(placementScope, textHorizontalPosition, Math.round(-scrollerPosition.a.d()), 0);
        return Unit.INSTANCE;
    }
}
