/*
 * Stateless Function1 whose mode, set at construction, picks which static function receives the
 * argument and supplies the returned value.
 */
package com.fentatia.player.delegates;

import android.view.View;

import com.evtetec.dmp.sgai.InterstitialManager;
import com.evtetec.prism.cards.ui.DefaultComponentCatalogKt;

import kotlin.jvm.functions.Function1;

public final class ControlsModeFunction implements Function1 {
    public final int mode;

    public ControlsModeFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Each branch casts the argument: mode 0 expects a Boolean, mode 1 a Throwable, and any
        // other mode a View; a mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                return ControlsTimerDelegate.isTrue((Boolean) obj);
            case 1:
                return InterstitialManager.logRolloverError((Throwable) obj);
            default:
                return DefaultComponentCatalogKt.createViewBinder((View) obj);
        }
    }
}
