/*
 * Binds two objects, first and second, and on invoke combines them with the argument in one of
 * three static calls chosen by kind, returning that call's result. Kind 0 treats them as a
 * SkipViewDelegate and a View and expects a FadeEvent. Kind 1 treats them as a result factory and
 * an open-sheet intent, with a Boolean argument. Any other kind treats them as a PinwheelAdapterV2
 * and a Function1, applied to a Component.
 */
package com.fentatia.player.delegates;

import android.view.View;

import com.evtetec.espnbetsheet.view.EspnBetIntent;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;
import com.evtetec.pinwheel.CardListHelperKt;
import com.evtetec.pinwheel.v2.PinwheelAdapterV2;
import com.evtetec.prism.card.Component;

import kotlin.jvm.functions.Function1;

public final class SkipFadeFunction implements Function1 {
    // Selects the call that invoke makes.
    public final int kind;
    public final Object first;
    public final Object second;

    public SkipFadeFunction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i == 0) {
            return SkipViewDelegate.SkipViewObserver.observeFadeEvent((SkipViewDelegate) this.first, (View) this.second, (SkipViewDelegate.FadeEvent) obj);
        }
        if (i != 1) {
            return CardListHelperKt.mapToPinwheelItem((PinwheelAdapterV2) this.first, (Function1) this.second, (Component) obj);
        }
        return EspnBetResultFactory.resolveOpenBetSheet((EspnBetResultFactory) this.first, (EspnBetIntent.OpenEspnBetSheet) this.second, (Boolean) obj);
    }
}
