/*
 * Function3 adapter that casts its three untyped arguments, a content lambda, a Composer and an
 * Integer of flags, and forwards them to the static themeContent wrapper.
 */
package com.evtetec.espnbetsheet.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsInvoker implements Function3 {
   @Override
   public final Object invoke(Object content, Object composer, Object flags) {
    Function2 function2 = (Function2) content;
    Composer composerEntity = (Composer) composer;
    // The flags must be a boxed Integer; any other type fails here, before themeContent runs.
    Integer integerEntity = (Integer) flags;

    return ComposableSingletons$EspnBetViewKt.themeContent(function2, composerEntity, integerEntity);
}
}
