/*
 * Single-argument function that switches on the selector given at construction and reads the
 * stored object b as a different type per branch. Selector 0 applies the incoming function to the
 * stored builder and returns Unit. Selector 1 passes the stored Completable and the argument to
 * bufferUntilJust. Selector 2 passes the argument as a Boolean, with the stored string, to
 * navigateResultForStale. Any other value reports a Throwable through reportReceiverException. A
 * stored object of the wrong type for the branch fails with ClassCastException.
 */
package androidx.compose.foundation.text.contextmenu.modifier;

import com.evtetec.courier.Courier;
import com.evtetec.extension.rx.BufferUntilKt;
import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;
import com.solrotix.fantasy.application.injection.TelxModule;

import io.reactivex.Completable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class j implements Function1 {
    public final int a;
    public final Object b;

    public j(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                androidx.compose.foundation.text.contextmenu.builder.a textContextMenuBuilder = (androidx.compose.foundation.text.contextmenu.builder.a) this.b;
                ((Function1) obj).invoke(textContextMenuBuilder);
                return Unit.INSTANCE;
            case 1:
                return BufferUntilKt.bufferUntilJust((Completable) this.b, obj);
            case 2:
                String str = (String) this.b;
                return WebAppResultFactory.navigateResultForStale((Boolean) obj, str);
            default:
                return TelxModule.reportReceiverException((Courier) this.b, (Throwable) obj);
        }
    }
}
