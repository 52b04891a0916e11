/*
 * Combines two two-argument functions selected by functionId. Id 0 renders the toolbar title
 * string resource in BentonSansFonts.bentonSansFamily, and any other id is a fold step that
 * records g2 elements of a coroutine context into a g0 accumulator.
 */
package com.solrotix.image.selector.ui;

import androidx.compose.material3.x2;
import androidx.compose.runtime.o;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.g2;
import kotlinx.coroutines.internal.g0;

public final class TitleOrContextFold implements Function2 {

    public final int functionId;

    public TitleOrContextFold(int functionId) {
        this.functionId = functionId;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.functionId) {
            case 0:
                o composer = (o) first;
                // The test is inverted here: rendering happens when the low two bits are not 2 or
                // composer.j() is false.
                if ((((Integer) second).intValue() & 3) != 2 || !composer.j()) {
                    String title = androidx.compose.ui.res.g.a(composer, com.solrotix.fantasy.lm.football.R.string.image_selector_toolbar_title);
                    androidx.compose.ui.text.font.v fontFamily = BentonSansFonts.bentonSansFamily;
                    x2.b(title, null, 0L, 0L, androidx.compose.ui.text.font.d0.h, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 1769472, 0, 130974);
                    break;
                } else {
                    composer.G();
                    break;
                }
            default:
                // Stores each thread context element and its updated state while folding.
                g0 state = (g0) first;
                CoroutineContext.Element next = (CoroutineContext.Element) second;
                if (next instanceof g2) {
                    g2<Object> element = (g2) next;
                    // Both arrays use the same slot because position is read once before d
                    // advances. For example, with d = 0 the result lands in b[0], the element in
                    // c[0], and d becomes 1. The arrays need room for every g2 element, or the
                    // write throws ArrayIndexOutOfBoundsException.
                    Object updated = element.E0(state.a);
                    int position = state.d;
                    state.b[position] = updated;
                    state.d = position + 1;
                    state.c[position] = element;
                }
                return state;
        }
        // Only branch 0 reaches this line; the fold branch returns the state object itself.
        return Unit.INSTANCE;
    }
}
