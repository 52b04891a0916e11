/*
 * Adapts a three-argument call to ComposableSingletons$DmpViewKt.renderContent, casting content to
 * Function2 and composer to Composer and unboxing the Integer flags; a wrong argument type throws
 * ClassCastException.
 */
package com.evtetec.mediaplayer.player.dmp.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DmpViewComposableAdapter implements Function3 {
    @Override
    public final Object invoke(Object content, Object composer, Object changed) {
        return ComposableSingletons$DmpViewKt.renderContent((Function2) content, (Composer) composer, ((Integer) changed).intValue());
    }
}
