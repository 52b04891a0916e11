/*
 * Single-argument function that dispatches on the selector given at construction. Selector 0 casts
 * its argument to a List and returns Unit. Selector 1 passes a KeyEvent to PlayerEvents.keyUpCode,
 * and 2 passes a View to bindPrismBullets. Any other value passes a Throwable to
 * logBreakSessionCancelError. Each branch fails with ClassCastException when the argument has the
 * wrong type.
 */
package androidx.compose.foundation.text.input.internal;

import android.view.KeyEvent;
import android.view.View;

import com.fentatia.player.PlayerEvents;
import com.evtetec.commerce.prism.components.CommerceComponentCatalogKt;
import com.evtetec.dmp.sgai.SGAIPlugin;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class c2 implements Function1 {
    public final int a;

    public c2(int i) {
        this.a = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                List list = (List) obj;
                return Unit.INSTANCE;
            case 1:
                return PlayerEvents.keyUpCode((KeyEvent) obj);
            case 2:
                View view = (View) obj;
                return CommerceComponentCatalogKt.bindPrismBullets(view);
            default:
                return SGAIPlugin.logBreakSessionCancelError((Throwable) obj);
        }
    }
}
