/*
 * Draws the bar title. invoke reads the pair held in labelState, turns its first value into text
 * through res.g.a, and draws it with x2.b. The text uses the Benton Sans family, weight d0.h and a
 * modifier that u1.a builds from a remembered IndexedFunction1Adapter. ScaffoldLayoutLambda passes
 * in the same visibleState it gives CropContentLambda, so the title follows whatever pair that
 * state holds.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.material3.x2;
import androidx.compose.runtime.a2;

import com.fentatia.player.delegates.IndexedFunction1Adapter;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TitleTextLambda implements Function2 {
    public final androidx.compose.animation.core.c animationSpec;
    public final a2 labelState;

    public TitleTextLambda(androidx.compose.animation.core.c animationSpec, a2 labelState) {
        this.animationSpec = animationSpec;
        this.labelState = labelState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
        // The body is skipped only when the flag's low two bits equal 2 and composer.j() returns
        // true.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.j()) {
            composer.G();
        } else {
            // The label state holds a pair whose first value is a string resource id.
            String text = androidx.compose.ui.res.g.a(composer, ((Number) ((Pair) labelState.getValue()).a).intValue());
            androidx.compose.ui.text.font.v fontFamily = BentonSansFonts.bentonSansFamily;
            androidx.compose.ui.text.font.d0 fontWeight = androidx.compose.ui.text.font.d0.h;
            androidx.compose.animation.core.c animationSpec = this.animationSpec;
            // The adapter is rebuilt only when composer.A reports the spec as changed or
            // composer.y returns the o.a.a marker, and the new adapter is then stored with
            // composer.r. Otherwise the object from composer.y is reused, so calls with the same
            // spec keep the same function instance.
            boolean changed = composer.A(animationSpec);
            Object graphicsBlock = composer.y();
            if (changed || graphicsBlock == androidx.compose.runtime.o.a.a) {
                graphicsBlock = new IndexedFunction1Adapter(animationSpec, 5);
                composer.r(graphicsBlock);
            }
            Function1 function = (Function1) graphicsBlock;
            x2.b(text, androidx.compose.ui.graphics.u1.a(androidx.compose.ui.k.a.a, function), 0L, 0L, fontWeight, fontFamily, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 1769472, 0, 130972);
        }
        return Unit.a;
    }
}
