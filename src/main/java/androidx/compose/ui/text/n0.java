/*
 * A Function2 with two modes chosen by a. Mode 0 returns field a of the style.a passed as the
 * second argument. The other mode renders DraftCompleteCard with the composer, passing e3.e(1),
 * and returns Unit.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.e3;

import com.solrotix.widget.matchup.ui.composable.common.draftComplete.DraftCompleteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class n0 implements Function2 {
    public final int a;

    /**
     * The no-argument constructor selects mode 0, the field read.
     */
    public n0() {
        this.a = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
                return ((androidx.compose.ui.text.style.a) obj2).a;
            default:
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).intValue();
                DraftCompleteKt.DraftCompleteCard(composer, e3.e(1));
                return Unit.INSTANCE;
        }
    }

    // The argument is ignored; this constructor always selects the composable branch
    public n0(int i) {
        this.a = 1;
    }
}
