/*
 * Adapts a three-argument Kotlin function call to renderContentScaffold. The untyped arguments are
 * cast to a content Function2, a Composer and an Integer changed value, so a wrong argument type
 * throws a ClassCastException.
 */
package com.evtetec.bet.accountlink.view;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BetAccountLinkViewComposableSingleton implements Function3 {

  @Override
  public final Object invoke(Object content, Object composer, Object changed)
  {
    return ComposableSingletons$BetAccountLinkViewKt.renderContentScaffold((Function2)content, (Composer)composer, (Integer)changed);
  
  }
}
