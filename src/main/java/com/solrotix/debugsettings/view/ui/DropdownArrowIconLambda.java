/*
 * Composable content for a dropdown arrow. It reads the boolean in expandedState and chooses the
 * Filled.KeyboardArrowUp vector when it is true and Filled.KeyboardArrowDown when it is false.
 * Each vector is kept in a static field that its branch fills only when the field is null, so any
 * other reader of those fields shares the same instance. A click function obtained through the
 * composer is created from expandedState only when y() returns o.a.a, and it reaches p4.b through
 * r0.b together with the chosen vector and a fixed description. When the flags and j() permit it,
 * none of this runs and G() is called instead.
 */
package com.solrotix.debugsettings.view.ui;

import androidx.compose.foundation.i3;
import androidx.compose.foundation.r0;
import androidx.compose.material.p4;
import androidx.compose.runtime.a2;
import androidx.compose.runtime.u4;
import androidx.compose.ui.graphics.j1;
import androidx.compose.ui.graphics.r2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DropdownArrowIconLambda implements Function2 {
    /**
     * The state is read through its u4 view on every call that is not skipped; its value is cast
     * and unboxed to Boolean, so a null value would throw.
     */
    public final a2 expandedState;

    public DropdownArrowIconLambda(a2 expandedState) {
        this.expandedState = expandedState;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        androidx.compose.runtime.o composerImpl = (androidx.compose.runtime.o) composer;
        if ((((Integer) changedFlags).intValue() & 3) == 2 && composerImpl.j()) {
            composerImpl.G();
        } else {
            u4 expanded = expandedState;
            androidx.compose.ui.graphics.vector.d imageVector;

            // The arrow icons are built on first use and cached
            if ((Boolean) expanded.getValue()) {
                imageVector = androidx.compose.material.icons.filled.c.a;
                // A null field means this branch has not built its vector yet; once the field is
                // set, this block is skipped for every later call.
                if (imageVector == null) {
                    float defaultWidth = 24.0f;
                    float defaultHeight = 24.0f;
                    float defaultViewportWidth = 24.0f;
                    float defaultViewportHeight = 24.0f;
                    long defaultTintColor = 0L;
                    int defaultTintBlendMode = 0;
                    boolean defaultAutoMirror = false;
                    // The width, height and both viewport sizes are all 24, so the path
                    // coordinates that follow are measured in the same units as the icon's size.
                    androidx.compose.ui.graphics.vector.d.a aVar = new androidx.compose.ui.graphics.vector.d.a("Filled.KeyboardArrowUp", defaultWidth, defaultHeight, defaultViewportWidth, defaultViewportHeight, defaultTintColor, defaultTintBlendMode, defaultAutoMirror, 96);
                    int i = androidx.compose.ui.graphics.vector.m.a;
                    r2 r2Var = new r2(j1.b_3);
                    // The value 32 is only the list's starting capacity and not a limit; the up
                    // path adds seven commands.
                    ArrayList arrayList = new ArrayList(32);
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.f(7.41f, 15.41f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.e(12.0f, 10.83f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(4.59f, 4.58f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.e(18.0f, 14.0f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(-6.0f, -6.0f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(-6.0f, 6.0f));
                    arrayList.add(androidx.compose.ui.graphics.vector.g.b.c);
                    // The path commands, in list order, and the r2 made from j1.b_3 are added to
                    // the builder before b() produces the vector.
                    androidx.compose.ui.graphics.vector.d.a.a(aVar, arrayList, r2Var);
                    imageVector = aVar.b();
                    // Writing the static field is what makes later calls, and other readers of the
                    // field, reuse this instance instead of building a new one.
                    androidx.compose.material.icons.filled.c.a = imageVector;
                }
            } else {
                imageVector = androidx.compose.material.icons.filled.b.a;
                if (imageVector == null) {
                    float defaultWidth = 24.0f;
                    float defaultHeight = 24.0f;
                    float defaultViewportWidth = 24.0f;
                    float defaultViewportHeight = 24.0f;
                    long defaultTintColor = 0L;
                    int defaultTintBlendMode = 0;
                    boolean defaultAutoMirror = false;
                    // The setup is the same as in the up branch, but this path adds one more
                    // relative step, so its list holds eight commands instead of seven.
                    androidx.compose.ui.graphics.vector.d.a aVar = new androidx.compose.ui.graphics.vector.d.a("Filled.KeyboardArrowDown", defaultWidth, defaultHeight, defaultViewportWidth, defaultViewportHeight, defaultTintColor, defaultTintBlendMode, defaultAutoMirror, 96);
                    int i = androidx.compose.ui.graphics.vector.m.a;
                    r2 r2Var = new r2(j1.b_3);
                    ArrayList arrayList = new ArrayList(32);
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.f(7.41f, 8.59f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.e(12.0f, 13.17f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(4.59f, -4.58f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.e(18.0f, 10.0f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(-6.0f, 6.0f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(-6.0f, -6.0f));
                    arrayList.add(new androidx.compose.ui.graphics.vector.g.m(1.41f, -1.41f));
                    arrayList.add(androidx.compose.ui.graphics.vector.g.b.c);
                    androidx.compose.ui.graphics.vector.d.a.a(aVar, arrayList, r2Var);
                    imageVector = aVar.b();
                    androidx.compose.material.icons.filled.b.a = imageVector;
                }
            }

            // When y() returns o.a.a, a new i3 over expandedState with argument 3 is created and
            // passed to r. Any other returned value is cast to Function0 and used unchanged.
            Object value = composerImpl.y();
            if (value == androidx.compose.runtime.o.a.a) {
                value = new i3(expanded, 3);
                composerImpl.r(value);
            }
            Function0 function = (Function0) value;

            // The function reaches p4.b only through r0.b; the description text, 48 and 8 are
            // passed unchanged on every call.
            p4.b(imageVector, "Arrow to open dropdown menu", r0.b(7, androidx.compose.ui.k.a.a, function, false), 0L, composerImpl, 48, 8);
        }
        return Unit.a;
    }
}
