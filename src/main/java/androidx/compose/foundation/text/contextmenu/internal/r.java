package androidx.compose.foundation.text.contextmenu.internal;

import androidx.compose.runtime.a2;

import com.evtetec.espnbetsheet.injection.EspnBetViewModelModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class r implements Function1 {
    public final int a;
    public final Object b;

    public r(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                ((a2) this.b).setValue((androidx.compose.ui.layout.x) obj);
                return Unit.INSTANCE;
            default:
                return EspnBetViewModelModule.handleViewModelException((Function2) this.b, (Throwable) obj);
        }
    }
}
