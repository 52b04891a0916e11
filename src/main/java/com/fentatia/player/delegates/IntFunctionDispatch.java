/*
 * Stateless Kotlin Function1 whose invoke casts its argument according to id and returns the
 * helper's result. Id 0 logs a Throwable through AdQoEDelegate.logError2, and other ids map a
 * ConfigurationChanged through EspnBetMviModule.toConfigurationChangedIntent.
 */
package com.fentatia.player.delegates;

import com.evtetec.espnbetsheet.injection.EspnBetMviModule;
import com.evtetec.mvi.relay.ConfigurationChanged;

import kotlin.jvm.functions.Function1;

public final class IntFunctionDispatch implements Function1 {

    // Selects which call invoke makes.
    public final int id;

    public IntFunctionDispatch(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                // An argument of the wrong type throws ClassCastException before the helper runs.
                return AdQoEDelegate.logError2((Throwable) obj);
            default:
                return EspnBetMviModule.toConfigurationChangedIntent((ConfigurationChanged) obj);
        }
    }
}
