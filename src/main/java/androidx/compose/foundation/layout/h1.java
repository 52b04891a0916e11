/*
 * Four bodies selected by a, each using only the argument. Kind 0 null-checks a z3 and returns
 * Unit. Kind 1 returns ViewOption.Group.getValueText for a CheckBox. Kind 2 builds a binder
 * through DefaultComponentCatalogKt.createRegularStackedBinder. Any other kind extracts the ad id
 * through FantasyApplicationTelxContextSourceKt.extractAdId.
 */
package androidx.compose.foundation.layout;

import android.view.View;

import androidx.compose.ui.platform.z3;

import com.evtetec.advertising.id.model.AdId;
import com.evtetec.model.core.ViewOption;
import com.evtetec.prism.cards.ui.DefaultComponentCatalogKt;
import com.solrotix.fantasy.application.telemetry.FantasyApplicationTelxContextSourceKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared lambda class; the kind selects which body runs.
public final class h1 implements Function1 {
    public final int a;

    public h1(int kind) {
        this.a = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.a) {
            case 0:
                ((z3) arg).getClass();
                return Unit.INSTANCE;
            case 1:
                return ViewOption.Group.getValueText((ViewOption.CheckBox) arg);
            case 2:
                return DefaultComponentCatalogKt.createRegularStackedBinder((View) arg);
            // Every value of a other than 0, 1 or 2, including negative ones, lands here. An
            // unexpected kind therefore surfaces as a ClassCastException on the AdId cast.
            default:
                return FantasyApplicationTelxContextSourceKt.extractAdId((AdId) arg);
        }
    }
}
