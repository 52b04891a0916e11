/*
 * A Function2 with three modes chosen by a. Mode 0 maps each c.c_2 in a list through p1.a with
 * saver p1.b_3 and the given scope, and returns the results in the same order. Mode 1 forwards the
 * composer and Integer to errorDialogMessage and returns its result. Any other mode renders
 * DraftCompleteFooter with e3.e(1) and returns Unit.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.e3;

import com.evtetec.webapp.core.view.ComposableSingletons$WebAppViewKt;
import com.solrotix.widget.matchup.ui.composable.common.draftComplete.DraftCompleteKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class o0 implements Function2 {
    public final int a;

    // The argument is ignored; this constructor always selects the last branch
    public o0(int i) {
        this.a = 2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
                List list = (List) obj2;
                // The list is presized to the input size, so an empty input yields an empty list.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(p1.a((c.c_2) list.get(i), p1.b_3, scope));
                }
                return arrayList;
            case 1:
                return ComposableSingletons$WebAppViewKt.errorDialogMessage((androidx.compose.runtime.o) obj, (Integer) obj2);
            default:
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).intValue();
                DraftCompleteKt.DraftCompleteFooter(composer, e3.e(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor stores i unchanged, which makes it the way to reach modes 0 and 1. The byte
     * only gives it a signature distinct from the single-int constructor.
     */
    public o0(int i, byte b) {
        this.a = i;
    }
}
