/*
 * A Function2 whose mode 0 turns the list inside an intl.f into a new list, saving each intl.e
 * through p1.a with saver p1.t and keeping the order. The other mode renders
 * LargeWidgetViewKt.showError with e3.e(1) and returns Unit.
 */
package androidx.compose.ui.text;

import androidx.compose.runtime.e3;

import com.solrotix.widget.matchup.ui.composable.largeWidget.LargeWidgetViewKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class x0 implements Function2 {
    public final int a;

    /**
     * The no-argument constructor selects mode 0, the list conversion.
     */
    public x0() {
        this.a = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                androidx.compose.runtime.saveable.y scope = (androidx.compose.runtime.saveable.y) obj;
                List<androidx.compose.ui.text.intl.e> list = ((androidx.compose.ui.text.intl.f) obj2).a;
                // The result is presized to the input, so an empty locale list gives an empty
                // result.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    arrayList.add(p1.a((androidx.compose.ui.text.intl.e) list.get(i), p1.t, scope));
                }
                return arrayList;
            default:
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) obj;
                ((Integer) obj2).intValue();
                LargeWidgetViewKt.showError(composer, e3.e(1));
                return Unit.INSTANCE;
        }
    }

    // The argument is ignored; this constructor always selects the composable branch
    public x0(int i) {
        this.a = 1;
    }
}
