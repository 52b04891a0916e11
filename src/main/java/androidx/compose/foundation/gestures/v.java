/*
 * A one-argument callback with three bodies chosen by a, each using the stored b. Mode 0 ignores
 * its argument and runs b as a Function0. Mode 1 passes b and a Throwable to the view-model
 * module's exception handler. Other modes report a Boolean flag change to the application view
 * model.
 */
package androidx.compose.foundation.gestures;

import com.evtetec.mediaplayer.player.dmp.injection.DmpViewModelModule;
import com.solrotix.fantasy.application.FantasyApplicationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class v implements Function1 {
    /** Selects the body that invoke runs. */
    public final int a;
    public final Object b;

    public v(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((Function0) this.b).invoke();
                return Unit.a;
            case 1:
                return DmpViewModelModule.handleViewModelException((Function2) this.b, (Throwable) obj);
            default:
                return FantasyApplicationViewModel.onFlagChanged((FantasyApplicationViewModel) this.b, (Boolean) obj);
        }
    }
}
