/*
 * For kind 0, finds the character boundary just before an offset and returns an h that holds the
 * distance back to it. Any other kind maps an activity result through a static module method. The
 * offset is the low 32 bits of the state's f field. The boundary comes from the emoji helper when
 * one is available, and otherwise from stepping back one code point. The result is null when there
 * is nothing before the offset.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.selection.m;
import androidx.compose.foundation.text.selection.w2;
import androidx.compose.ui.text.h2;
import androidx.compose.ui.text.input.h;

import com.evtetec.mvi.relay.ActivityResult;
import com.evtetec.paywall.accounthold.injection.AccountHoldMviModule;

import kotlin.jvm.functions.Function1;

// Several lambdas share this class; a selects which body runs.
public final class q3 implements Function1 {
    public final int a;

    public q3(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Stays null unless a boundary before the offset is found, so callers must handle a null
        // result.
        h command = null;
        switch (this.a) {
            case 0: {
                m state = (w2) arg;
                String text = state.g_3.b;
                long range = state.f;
                int i = h2.c;
                // The mask keeps only the low 32 bits of the long. The upper half plays no part in
                // finding the boundary.
                int end = (int) (range & 4294967295L);
                int previous;
                if (end > 0) {
                    // Prefer emoji-aware boundaries, falling back to code points.
                    androidx.emoji2.text.g emoji = y2.d();
                    if (emoji == null) {
                        if (end > 0) {
                            previous = Character.offsetByCodePoints(text, end, -1);
                        } else {
                            previous = -1;
                        }
                    } else {
                        // The helper is asked from end - 1, the last char before the offset. A
                        // negative answer sends control to the code-point step instead.
                        previous = emoji.b(end - 1, text);
                        if (previous < 0) {
                            if (end > 0) {
                                previous = Character.offsetByCodePoints(text, end, -1);
                            } else {
                                previous = -1;
                            }
                        }
                    }
                } else {
                    // An offset of 0 has nothing before it, so no h is built and null is returned.
                    previous = -1;
                }
                if (previous != -1) {
                    // The first value is the distance back in chars. In "ab" with end 2, the step
                    // lands on 1 and gives h(1, 0). When the last char before end closes a
                    // surrogate pair, the step lands two chars back and gives h(2, 0).
                    command = new h(((int) (4294967295L & state.f)) - previous, 0);
                }
                return command;
            }
            default:
                return AccountHoldMviModule.mapActivityResult((ActivityResult) arg);
        }
    }
}
