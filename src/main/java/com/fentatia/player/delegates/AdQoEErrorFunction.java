package com.fentatia.player.delegates;

import kotlin.jvm.functions.Function1;

/**
 * Function1 that hands a throwable to AdQoEDelegate.
 */
public final class AdQoEErrorFunction implements Function1 {

    @Override
    public final Object invoke(Object arg) {
        // Stateless; a non-Throwable argument fails the cast before anything is logged.
        return AdQoEDelegate.logError11((Throwable) arg);
    }
}
