/*
 * Function that ignores its Unit argument and reloads the engine through the default-argument
 * helper; mask 1 marks the first parameter as defaulted, so the null passed is not used.
 */
package com.solrotix.fantasy.activity.browser.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReloadOnUnitHandler implements Function1 {
    public final CincoWebEngine engine;

    public ReloadOnUnitHandler(CincoWebEngine cincoWebEngine) {
        this.engine = cincoWebEngine;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        CincoWebEngine.reload$default(this.engine, null, 1);
        return Unit.INSTANCE;
    }
}
