/*
 * A two-argument callback whose mode is fixed by the constructor used: the p2 constructor gives
 * mode 0 and the league-entry constructor gives mode 1. Mode 0 takes two floats, launches r2 with
 * them on the node's A1 scope, and returns TRUE at once without waiting for the coroutine. Mode 1
 * is called with a composer and an Integer, and shows the league entry's view state through the
 * composer.
 */
package androidx.compose.foundation.gestures;

import com.solrotix.widget.matchup.data.LeagueEntryState;
import com.solrotix.widget.matchup.ui.composable.largeWidget.LargeWidgetViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class l2 implements Function2 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;

    public l2(p2 node) {
        this.a = 0;
        this.b = node;
    }

    @Override
    public final Object invoke(Object objA, Object objB) {
        switch (this.a) {
            case 0:
                p2 node = (p2) this.b;
                float x = ((Float) objA).floatValue();
                float y = ((Float) objB).floatValue();
                // The launch is not awaited, so TRUE is returned before r2 has done any work.
                kotlinx.coroutines.f.c(node.A1(), null, null, new r2(node, x, y, null), 3);
                return Boolean.TRUE;
            default:
                LeagueEntryState leagueEntryState = (LeagueEntryState) this.b;
                androidx.compose.runtime.o composer = (androidx.compose.runtime.o) objA;
                ((Integer) objB).getClass();
                LargeWidgetViewKt.showViewState(leagueEntryState, composer, androidx.compose.runtime.e3.e(1));
                return Unit.a;
        }
    }

    /**
     * This constructor always selects mode 1, whatever i is.
     */
    public l2(LeagueEntryState leagueEntryState, int i) {
        this.a = 1;
        this.b = leagueEntryState;
    }
}
