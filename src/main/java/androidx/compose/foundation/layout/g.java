/*
 * Three bodies selected by a_4 share the single captured value b. Kind 0 places b, a q1 placeable,
 * at 0, 0 through q1.a.w on the layout-scope argument. Kind 1 calls
 * BufferUntilKt.bufferUntilObservableSource with b as the Completable and the argument as the
 * Observable. Any other kind passes b and a Throwable argument to
 * FantasySwidUseCase.reportSessionError.
 */
package androidx.compose.foundation.layout;

import com.evtetec.extension.rx.BufferUntilKt;
import com.solrotix.fantasy.application.privacy.FantasySwidUseCase;

import io.reactivex.Completable;
import io.reactivex.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class g implements Function1 {
    public final int a_4;
    public final Object b;

    /**
     * The captured value comes before the kind in the parameter list, unlike a1 where the kind
     * comes first.
     */
    public g(Object captured, int kind) {
        this.a_4 = kind;
        this.b = captured;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a_4) {
            case 0:
                androidx.compose.ui.layout.q1 placeable = (androidx.compose.ui.layout.q1) this.b;
                androidx.compose.ui.layout.q1.a.w((androidx.compose.ui.layout.q1.a) arg, placeable, 0, 0);
                return Unit.INSTANCE;
            case 1:
                return BufferUntilKt.bufferUntilObservableSource((Completable) this.b, (Observable) arg);
            default:
                return FantasySwidUseCase.reportSessionError((FantasySwidUseCase) this.b, (Throwable) arg);
        }
    }
}
