/*
 * Three bodies selected by a, each using only its argument. Kind 0 accepts a layout scope and
 * places nothing. Kind 1 builds a binder for a View through
 * DefaultComponentCatalogKt.createRegularImmersiveBinder. Any other kind tests a Character.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import com.evtetec.prism.cards.ui.DefaultComponentCatalogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class c2 implements Function1 {
    public final int a;

    public c2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                androidx.compose.ui.layout.q1.a layout = (androidx.compose.ui.layout.q1.a) arg;
                return Unit.INSTANCE;
            case 1:
                return DefaultComponentCatalogKt.createRegularImmersiveBinder((View) arg);
            default:
                // Unboxing makes a null argument throw NullPointerException. ':' gives true and
                // ';' gives false.
                return ((Character) arg).charValue() == ':';
        }
    }
}
