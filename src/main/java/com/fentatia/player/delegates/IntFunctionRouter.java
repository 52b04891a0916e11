/*
 * Stateless Kotlin Function1. Id 0 maps a TimePair through JumpingPermittedDelegate.mapTimePair,
 * and other ids map a Boolean to a fixed result.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.util.TimePair;
import com.solrotix.fantasy.activity.browser.viewmodel.BrowserResult;

import kotlin.jvm.functions.Function1;

public final class IntFunctionRouter implements Function1 {

    // Selects which call invoke makes.
    public final int id;

    public IntFunctionRouter(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                return JumpingPermittedDelegate.mapTimePair((TimePair) obj);
            default:
                ((Boolean) obj).booleanValue();
                return BrowserResult.EmptyEventT.INSTANCE;
        }
    }
}
